package layout

import node.LayoutNode

/**
 * A SubcomposeLayout's state: Compose's SubcomposeLayoutState it lays out with, and the plain
 * bookkeeping of its subcompositions (Compose's LayoutNodeSubcompositionsState is internal).
 */
class SubcomposeState(@JvmField val layoutState: androidx.compose.ui.layout.SubcomposeLayoutState = androidx.compose.ui.layout.SubcomposeLayoutState()) {
    private val subcompositions = SubcompositionsState(LayoutNode())

    fun state(): SubcompositionsState = subcompositions
}

/** The subcompositions under [root]: how many children it knew, and each slot's node state. */
class SubcompositionsState(@JvmField val root: LayoutNode) {
    @JvmField var knownChildCount: Int = 0
    @JvmField val nodeStates = NodeStateMap()
}

/** Node states in slots (Compose's ScatterMap layout: a metadata byte per slot, high bit set when empty). */
class NodeStateMap {
    @JvmField var values: Array<Any?> = arrayOfNulls(8)
    @JvmField var metadata: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f80L, -0x7f7f7f7f7f7f7f80L)
}

/** A subcomposition's state: whether it is active, its composition, and whether it must recompose. */
class NodeState(@JvmField val active: androidx.compose.runtime.State<Any?>, @JvmField val composition: androidx.compose.runtime.ReusableComposition?) {
    @JvmField var forceRecompose: Boolean = false
}
