package text

/** A text range, its two ends packed in a Long (start in the high half), as Compose packs it. */
class TextRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()

        @JvmStatic
        fun equalsPacked(packed: Long, range: TextRange?): Boolean = range != null && range.packedValue == packed
    }
}

object TextRanges {
    @JvmStatic
    fun create(start: Int, end: Int): Long = Ranges.of(start, end)

    /** Whether two packed ranges are the same. */
    @JvmStatic
    fun rangeEquals(first: Long, second: Long): Boolean = first == second
}
