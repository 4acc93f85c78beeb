package P

/** A text field's selection owner (shrunk name): [d] is what it holds while shown. */
class A_2 {
    @JvmField var d: Any? = null
}

/** A selection state (shrunk name): [c] is the handle being dragged, if one is. */
class P_2 {
    @JvmField var c: Hd.SelectionHandleState? = null
}

/** A text layout state (shrunk name): [f] marks it disposed. */
class K_2 {
    @JvmField var f = false
}
