package S2

import j0.x_2

/** A selectable text's raw handle offsets: b where the start handle is, c where the end handle is. */
class l_2(@JvmField val b: Int, @JvmField val c: Int) {
    /** The selection end at offset. */
    fun c(offset: Int): x_2 = x_2(offset)
}
