package i1

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** A layout node as its coordinator sees it (Compose's is internal): [J] whether it is placed, its [owner]. */
interface PlacedNode {
    fun J(): Boolean

    val owner: Any?
}

/** Owner lookup (shrunk name): [a] the node's owner, which it must have. */
@Suppress("ClassName")
object OwnerLookup {
    @JvmStatic
    fun a(node: PlacedNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}

/** The draw block a coordinator runs while its reads are observed (shrunk name). */
typealias g0_2 = () -> Unit

/**
 * A node coordinator (shrunk name; Compose's is internal): its node [p], the canvas [I] and parent layer
 * [H] its draw block draws with, [L] whether the last draw was skipped; [invalidate] redraws it.
 */
@Suppress("ClassName")
class NodeCoordinator(@JvmField val p: PlacedNode, private val invalidate: () -> Unit) {
    @JvmField var I: Canvas? = null
    @JvmField var H: GraphicsLayer? = null
    @JvmField var L: Boolean = false

    companion object {
        /** What a change to a read state does: redraw the coordinator. */
        @JvmField
        val O: (NodeCoordinator) -> Unit = { it.invalidate() }
    }
}
