package j0

/** One end of a text selection: its offset in the text (b). */
class SelectionAnchor(@JvmField val b: Int) {
    override fun equals(other: Any?): Boolean = other is SelectionAnchor && other.b == b

    override fun hashCode(): Int = b
}
