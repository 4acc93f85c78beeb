package app.analytics

import app.playback.TrackInfo

/** Where analytics events come from. */
class AnalyticsSource

/** A playback's analytics totals: track, dropped and skipped frames, the last load. */
class AnalyticsState {
    @JvmField var trackInfo: TrackInfo? = null
    @JvmField var totalDropped = 0
    @JvmField var totalSkipped = 0
    @JvmField var loadDetails: Any? = null
}
