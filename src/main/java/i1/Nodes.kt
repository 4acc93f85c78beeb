package i1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateDraw

/** Node invalidation (shrunk name): [o] redraws the node. */
@Suppress("ClassName")
object NodeInvalidation {
    @JvmStatic
    fun o(node: Modifier.Node) = (node as androidx.compose.ui.node.DrawModifierNode).invalidateDraw()
}
