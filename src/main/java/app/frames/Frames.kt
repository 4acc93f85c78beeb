package app.frames

/** One frame of a composition stack trace: its group key, source location and group offset. */
class SourceFrame(@JvmField val key: Int, @JvmField val location: Any?, @JvmField val groupOffset: Int?)

class StackTraceResult(@JvmField val frames: List<Any?>, @JvmField val state: Any?)
