package app.ads

import vast.VastFetcher

/**
 * Immutable, so a deeper wrapper level needs a copy with updated fields.
 */
data class VastParsingContext(
    val vastFetcher: VastFetcher,
    val maxWrapperDepth: Int,
    val currentDepth: Int,
    val visitedWrapperUris: Set<String>,
    val aggregatedTrackingEvents: List<TrackingEvent>,
    val aggregatedAdVerifications: List<AdVerification>
) {
    /** The id of the ad the tracking events belong to. */
    var uniqueId: String? = null

    /** Tracking events kept for impression tracking. */
    val trackingEvents = ArrayList<TrackingEvent>()
}
