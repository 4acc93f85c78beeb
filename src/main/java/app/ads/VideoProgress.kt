package app.ads

/** The video progress a [ProgressTracker] reports to. Nothing reads it yet. */
class VideoProgress
