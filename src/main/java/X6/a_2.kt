package X6

/** An animated drawable's frame (shrunk name). */
class a_2(@JvmField val frameNumber: Int)
