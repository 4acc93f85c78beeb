package node

import ui.ModifierElement
import ui.ModifierNode

/** A modifier element that builds and updates its own node. */
abstract class NodeElement : ModifierElement {
    abstract fun create(): ModifierNode

    abstract fun update(node: ModifierNode)
}

/** The node wrapping an element that is not a [NodeElement]. */
class CompatNode : ModifierNode() {
    @JvmField var element: ModifierElement? = null
    @JvmField var readValues: HashSet<Any?>? = null

    fun initializeModifier(duringAttach: Boolean) {
        readValues?.clear()
    }
}

/** The head of a modifier chain. */
class SentinelNode : ModifierNode() {
    override fun toString(): String = "<Head>"
}

/** The tail of a modifier chain. */
class TailNode : ModifierNode() {
    override fun toString(): String = "<tail>"
}

/** Measures and places a layout node through its chain; wrapped by the next one out. */
open class Coordinator(@JvmField val layoutNode: LayoutNode) {
    @JvmField var wrappedBy: Coordinator? = null
    @JvmField var wrapped: Coordinator? = null
    @JvmField var layer: Any? = null
}

/** The innermost coordinator of a layout node, holding its chain's tail. */
class InnerCoordinator(layoutNode: LayoutNode) : Coordinator(layoutNode) {
    @JvmField val tail = TailNode()

    init {
        tail.updateCoordinator(this)
    }
}

/** The coordinator of a layout modifier node. */
class LayoutModifierCoordinator(layoutNode: LayoutNode, @JvmField var layoutModifierNode: Any?) : Coordinator(layoutNode) {
    fun setLayoutModifierNode(node: Any?) {
        layoutModifierNode = node
    }
}

/** Node kind bits: 1 any, 2 layout. */
object NodeKinds {
    /** An element's kinds: a [NodeElement] is a node kind; others wrap any kind. */
    @JvmStatic
    fun calculateElementKindSet(element: ModifierElement): Int = 1

    @JvmStatic
    fun calculateNodeKindSet(node: ModifierNode): Int = node.kindSet or 1

    /** Marks the node's layout node for remeasure. */
    @JvmStatic
    fun autoInvalidateNode(node: ModifierNode, remainingSet: Int, phase: Int) {
        val coordinator = node.coordinator ?: return
        if ((node.kindSet and 2) != 0) {
            LayoutNode.requestRemeasure(coordinator.layoutNode, false, 0)
        }
    }

    @JvmStatic
    fun autoInvalidateUpdatedNode(node: ModifierNode) {
        autoInvalidateNode(node, -1, 0)
    }
}
