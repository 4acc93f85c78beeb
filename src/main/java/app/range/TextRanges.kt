package app.range

import androidx.compose.ui.text.TextRange

/** TextRange(start, end). */
object TextRangeFactory {
    @JvmStatic
    fun create(start: Int, end: Int): TextRange = TextRange(start, end)
}

/** The empty text range. */
object TextRangeHolder {
    val marker: TextRange = TextRange.Zero
}
