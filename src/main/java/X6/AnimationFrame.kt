package X6

/** An animated drawable's frame (shrunk name). */
class AnimationFrame(@JvmField val frameNumber: Int)
