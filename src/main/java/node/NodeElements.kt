package node

/** A modifier node holding its element. */
class ElementNode(@JvmField val element: Any?)

/** How a layout node is measured and laid out: its passes and whether a lookahead measure is pending. */
class LayoutDelegate {
    @JvmField val measurePass = MeasurePass()
    @JvmField var lookaheadPass: MeasurePass? = null
    @JvmField var lookaheadPending: Boolean = false
    @JvmField var measurePending: Boolean = false
}

class MeasurePass {
    @JvmField var invalidated: Boolean = false
}
