package app.ads

/** Gives an [AdLoader] the dispatcher it works on. No members are called yet. */
interface DispatcherProvider
