package textselection

import selection.SelectionHandle

/** A text field's selection manager: where a handle is dragged to (a packed offset) and which. */
interface SelectionManagerRef {
    fun dragPosition(): Long

    fun draggingHandle(): SelectionHandle?
}
