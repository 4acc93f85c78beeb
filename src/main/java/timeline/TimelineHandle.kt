package timeline

/** A handle a timeline holds, with what it keeps. */
class TimelineHandle(@JvmField val ref: Any?)
