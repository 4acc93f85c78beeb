package selection

import androidx.compose.ui.text.TextRange

/** The empty text selection. */
object SelectionRanges {
    val EMPTY = TextRange.Zero
}

/** Makes a text selection from [start] to [end]. */
object SelectionRangeFactory {
    @JvmStatic
    fun create(start: Int, end: Int): TextRange = TextRange(start, end)
}
