package app.ads

/** Whether the user lets ads track them through the advertising id. */
enum class TrackingStatus {
    TRACKING_UNKNOWN,
    TRACKING_ENABLED,
    TRACKING_LIMITED,
}
