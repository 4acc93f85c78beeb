package j0

/** A text selection: start (a), end (b) and whether its handles are crossed. */
class y_2(@JvmField val a: x_2, @JvmField val b: x_2, @JvmField val c: Boolean)
