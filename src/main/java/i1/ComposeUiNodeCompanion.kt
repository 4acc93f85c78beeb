package i1

import nodes.NodeOps

/** Compose's layout node factory and setters (ComposeUiNode's companion) under the shrunk names. */
@Suppress("ClassName")
object ComposeUiNodeCompanion {
    @JvmField val b = NodeOps.nodeFactory
    @JvmField val f = NodeOps.setMeasurePolicy
    @JvmField val e = NodeOps.setLocalMap
    @JvmField val g = NodeOps.setCompositeKeyHash
    @JvmField val h = NodeOps.applyOnAttach
    @JvmField val d = NodeOps.setModifier
}
