package app.ads

/** The OpenRTB connection type of [ReachabilityBodyFields]. Nothing reads it yet. */
class OpenRtbConnectionType
