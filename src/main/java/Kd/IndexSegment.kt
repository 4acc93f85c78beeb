package Kd

/** An index segment (shrunk name): its field [a] and kind [b] (1 ascending, 2 descending, 3 contains). */
class IndexSegment(@JvmField val a: String, @JvmField val b: Int)
