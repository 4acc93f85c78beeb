package editing

/** A text field's value: its text and selection (start in the high half). */
class EditorValue(@JvmField val text: String, @JvmField val selection: Long) {
    companion object {
        /** [value] with [text] and [selection] (the mask tells which were left out; both are given here). */
        @JvmStatic
        fun copy(value: EditorValue, text: String, selection: Long, mask: Int): EditorValue = EditorValue(text, selection)
    }
}

/** Inserts [text] at the selection, the cursor placed [newCursorPosition] (1: after it). */
class InsertCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int)
