package app.ads

/** The tracking status and, when tracking is enabled, the advertising id. */
data class AdvertisingIdResult(
    val status: TrackingStatus,
    val advertisingId: String?,
)
