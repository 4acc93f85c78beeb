package node

/** Compose's LayoutNode (internal to Compose), written plainly: a node of the layout tree. */
class LayoutNode {
    /** The holder of the Android view this node shows (an AndroidView's), if any. */
    @JvmField var interopViewFactoryHolder: Any? = null

    @JvmField val children = collection.ObjectVector(arrayOfNulls(16), 0)
    @JvmField var lookaheadRoot: LayoutNode? = null
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var parent: LayoutNode? = null
    @JvmField var owner: Any? = null

    /** The node's modifier chain. */
    @JvmField val nodes = app.logs.ExoPlayerAdapter(this)

    fun parentNode(): LayoutNode? = parent

    fun childList(): collection.VectorList = collection.VectorList(children)

    fun hasPendingMeasure(): Boolean = layoutDelegate.measurePending

    companion object {
        /** Asks for the node to be measured again. */
        @JvmStatic
        fun requestRemeasure(node: LayoutNode, forceRequest: Boolean, mask: Int) {
            node.layoutDelegate.measurePending = true
        }

        @JvmStatic
        fun requestLookaheadRemeasure(node: LayoutNode, forceRequest: Boolean, mask: Int) {
            node.layoutDelegate.lookaheadPending = true
        }
    }
}
