/*
 * Holds the values given to tracking commands such as UnmuteAction.execute. These are the
 * viewability tracker, Android context, OM manager and identity, plus optional playback details
 * that default to null.
 */
package app.ads

import android.content.Context

data class VastTrackingParams(
    val viewabilityTracker: ViewabilityTracker? = null,
    val trackingEvent: TrackingEvent?,
    val androidContext: Context,
    val omManager: OmManager,
    val identity: Identity,
    val isInitiallyMuted: Boolean? = null,
    val adFormat: AdFormat? = null,
    val clickPos: String? = null,
    val clickType: String? = null,
    val videoDurationMs: Long? = null,
    val countdownDurationSeconds: Long? = null,
    val playerSize: String? = null,
    val assetUri: String? = null,
    val playheadMs: Long? = null,
    val eventListener: TrackingEventDispatcher? = null,
) {
    companion object {
        /**
         * Returns a copy with only the tracker and context replaced. The original is left
         * unchanged, and the other fields are carried over by reference through the data-class
         * copy.
         */
        fun copyWith(
            params: VastTrackingParams,
            vtracker: ViewabilityTracker?,
            androidContext: Context,
        ): VastTrackingParams =
            params.copy(
                viewabilityTracker = vtracker,
                androidContext = androidContext,
            )
    }
}
