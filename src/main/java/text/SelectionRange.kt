package text

/** A text selection, its start and end packed in a Long (start in the high half). */
class SelectionRange(val packedValue: Long)

object Ranges {
    fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** Maps offsets in the original text to the shown text. */
class OffsetMapping {
    fun toTransformed(offset: Int): Int = offset
}
