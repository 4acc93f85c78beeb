package node

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.requireView

/** Lookups from a modifier node to the view and owner it is attached to. */
object NodeUtils {
    /** The Android view the node's composition is hosted in. */
    @JvmStatic
    fun requireView(node: Modifier.Node): View = node.requireView()

    /** The owner of the node: its hosting view, which must be an [Owner]. */
    @JvmStatic
    fun requireOwner(node: Modifier.Node): Owner = node.requireView() as Owner

    /** The owner of a chain node's layout node. */
    @JvmStatic
    fun requireOwner(node: ui.ModifierNode): Owner = node.coordinator!!.layoutNode.owner as Owner

    /** The node as a layout modifier node (kind bit 2), else null. */
    @JvmStatic
    fun asLayoutModifierNode(node: ui.ModifierNode): Any? = if ((node.kindSet and 2) != 0) node else null

    /** A new graphics layer for the node's cached drawing. */
    @JvmStatic
    fun obtainGraphicsLayer(node: draw.CacheDrawNode): Any = node.layerFactory()
}
