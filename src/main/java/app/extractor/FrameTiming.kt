package app.extractor

/** A video's frame rate and frame count. */
class FrameTiming(@JvmField val framesPerSecond: Long, @JvmField val frameCount: Long)
