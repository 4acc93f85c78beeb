package app.ads

/**
 * One Ad of a VAST document: an InLine ad ([isWrapper] false) with its linear creative and
 * companions, or a Wrapper pointing at [wrapperUri].
 */
data class Vast(
    val id: String?,
    val sequence: Int?,
    val adSystem: String?,
    val adTitle: String?,
    val impressions: List<String>,
    val errors: List<String>,
    val linear: LinearCreative?,
    val companionAds: List<CompanionAd>,
    val isWrapper: Boolean,
    val wrapperUri: String?,
)

/** A Linear creative: its [duration] and [skipOffset] as written, media files, tracking and clicks. */
data class LinearCreative(
    val id: String?,
    val duration: String?,
    val skipOffset: String?,
    val mediaFiles: List<MediaFormat2>,
    val trackingEvents: List<TrackingEvent>,
    val videoClicks: VideoClicks?,
)
