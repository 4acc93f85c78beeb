package app.ads

/**
 * Configuration model for the Open Measurement SDK.
 *
 * @property isEnabled Explicitly enable or disable the SDK prerequisites.
 * @property verificationEnabled Enable or disable OMID (verification) registration logic.
 * @property minVisibleDips The minimum visible size of the ad view.
 * @property minVisibleDurationMs The minimum duration the view must remain visible in milliseconds.
 * @property visibilityCheckIntervalMs The interval between visibility checks in milliseconds.
 * @property traversalLimit The maximum number of parent views to traverse up the hierarchy
 *   to check for visibility and clipping.
 * @property verificationList A list of third-party verification models.
 */
internal data class OmSdkModel(
    val isEnabled: Boolean = false,
    val verificationEnabled: Boolean = false,
    val minVisibleDips: Int = 1,
    val minVisibleDurationMs: Int = 0,
    val visibilityCheckIntervalMs: Long = 100L,
    val traversalLimit: Int = 25,
    val verificationList: List<OmTracker>? = null
)
