/*
 * Exposes NodeOps' layout-node factory and setters as Java fields, renaming setLocalMap,
 * setCompositeKeyHash and applyOnAttach to setLocals, setKeyHash and applyKeyHash.
 */
package app.node

import nodes.NodeOps

/** Compose's layout node factory and setters (ComposeUiNode's companion). */
object ComposeNodeOps {
    @JvmField val nodeFactory = NodeOps.nodeFactory
    @JvmField val setMeasurePolicy = NodeOps.setMeasurePolicy
    @JvmField val setLocals = NodeOps.setLocalMap
    @JvmField val setKeyHash = NodeOps.setCompositeKeyHash
    @JvmField val applyKeyHash = NodeOps.applyOnAttach
    @JvmField val setModifier = NodeOps.setModifier
}
