package node

/** Compose's LayoutNode (internal to Compose), written plainly: a node of the layout tree. */
class LayoutNode {
    /** The holder of the Android view this node shows (an AndroidView's), if any. */
    @JvmField var interopViewFactoryHolder: Any? = null
}
