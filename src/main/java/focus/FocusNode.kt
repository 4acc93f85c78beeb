package focus

import androidx.compose.ui.geometry.Rect

/** A focus target of the focus tree (Compose's FocusTargetNode, internal to Compose), written plainly. */
class FocusNode {
    @JvmField var focused: Boolean = false
    @JvmField var bounds: Rect = Rect.Zero
    @JvmField val children: MutableList<FocusNode> = ArrayList()
}

/** The focus owner of a hosting view (Compose's FocusOwnerImpl, internal to Compose): the root of its focus tree. */
class FocusOwnerImpl {
    @JvmField val rootFocusNode: FocusNode = FocusNode()
}

/** Walks of the focus tree. */
object FocusTraversal {
    /** The focused node under [node] (itself included), or null when none is focused. */
    @JvmStatic
    fun findActiveTarget(node: FocusNode): FocusNode? {
        if (node.focused) return node
        for (child in node.children) findActiveTarget(child)?.let { return it }
        return null
    }

    /** The node's bounds in its owner view. */
    @JvmStatic
    fun focusBounds(node: FocusNode): Rect = node.bounds
}
