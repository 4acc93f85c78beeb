package layouts

/** Start and end offsets of a selection in one selectable. */
class SelectableInfo(@JvmField val start: Int, @JvmField val end: Int) {
    override fun toString(): String = "SelectableInfo(start=$start, end=$end)"
}
