package app.ads

/** The ad unit an [AppRequest] got back. Nothing reads it yet. */
class AdUnit
