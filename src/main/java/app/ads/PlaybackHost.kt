package app.ads

/** What a [ProgressTracker] follows the playback of. Nothing reads it yet. */
class PlaybackHost
