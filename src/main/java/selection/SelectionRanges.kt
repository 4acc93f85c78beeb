package selection

import androidx.compose.ui.text.TextRange

/** The empty text selection. */
object SelectionRanges {
    val EMPTY = TextRange.Zero
}

/** Makes a text selection from start to end: one object, app.range.TextRangeFactory. */
typealias SelectionRangeFactory = app.range.TextRangeFactory
