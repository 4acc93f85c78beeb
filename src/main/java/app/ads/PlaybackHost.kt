package app.ads

/** What a [ProgressTracker] follows the playback of: its position and duration in ms. */
interface PlaybackHost {
    val currentPositionMs: Long
    val durationMs: Long
}
