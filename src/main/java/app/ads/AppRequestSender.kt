package app.ads

/** Sends an ad unit's requests and impression callbacks. No members are called yet. */
interface AppRequestSender
