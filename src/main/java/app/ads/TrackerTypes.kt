package app.ads

/** A playback failure an [EventTracker] filters before it is tracked. */
class PlaybackException(message: String?) : Exception(message)

/** An ad server reply an [EventTracker] transforms before it is tracked. */
class AdResponse(val body: String?)
