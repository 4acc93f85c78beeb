package app.ads

/** The companion ads of a [CompanionCreative]. Nothing reads them yet. */
class SessionStateHolder
