package app.ads

/**
 * A VAST tracking URL: the [event] it is sent on ("start", "firstQuartile", "click" …), the [url],
 * the creative it belongs to, the progress [offset] for "progress" events and the ad it came from.
 */
data class TrackingEvent(
    val event: String?,
    val url: String,
    val creativeId: String? = null,
    val offset: String? = null,
    val adId: String? = null,
)

/** The tracking events a [VastResponse] gathers from the wrapper chain. */
typealias VastTrackingReader = TrackingEvent
