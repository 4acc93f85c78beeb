package app.ads

/**
 * Connection type fields reported in the reachability body.
 */
data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: OpenRtbConnectionType
)
