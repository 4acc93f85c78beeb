package j0

/** One end of a text selection: its offset in the text (b). */
class x_2(@JvmField val b: Int) {
    override fun equals(other: Any?): Boolean = other is x_2 && other.b == b

    override fun hashCode(): Int = b
}
