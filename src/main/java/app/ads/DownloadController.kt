package app.ads

/** Hears about an ad unit's downloads. No members are called yet. */
interface DownloadController
