package layouts

import j0.SelectionAnchor

/** A selectable text's raw handle offsets: start (b) where the start handle is, end (c) where the end handle is. */
class SelectableInfo(@JvmField val start: Int, @JvmField val end: Int) {
    val b: Int get() = start
    val c: Int get() = end

    /** The selection end at offset. */
    fun c(offset: Int): SelectionAnchor = SelectionAnchor(offset)

    override fun toString(): String = "SelectableInfo(start=$start, end=$end)"
}
