package Kd

/** An index segment (shrunk name): its field [a] and kind [b] (1 ascending, 2 descending, 3 contains). */
class d_2(@JvmField val a: String, @JvmField val b: Int)
