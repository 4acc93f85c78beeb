package legacy

/** Updates the media1 queue through the session's legacy [stub]. */
class QueueUpdate(@JvmField val stub: Any?)
