package P

/** A text field's selection owner (shrunk name): [d] is what it holds while shown. */
class SelectionOwner {
    @JvmField var d: Any? = null
}

/** A selection state (shrunk name): [c] is the handle being dragged, if one is. */
class SelectionState {
    @JvmField var c: Hd.SelectionHandleState? = null
}

/** A text layout state (shrunk name): [f] marks it disposed. */
class TextLayoutState {
    @JvmField var f = false
}
