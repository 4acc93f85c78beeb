package app.ads

/** The video progress a [ProgressTracker] reports to. */
interface VideoProgress {
    fun onVideoProgress(positionMs: Long, durationMs: Long)
}
