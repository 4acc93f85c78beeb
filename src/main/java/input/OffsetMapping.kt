package input

/** Maps an offset of processed text back to the shown text. */
fun interface OffsetMapping {
    fun mapOffset(offset: Int): Int
}
