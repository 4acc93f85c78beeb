package app.framestats

/** A renderer's dropped and skipped frame counts. */
class FrameCounters(@JvmField val droppedCount: Int, @JvmField val skippedCount: Int)
