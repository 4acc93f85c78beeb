package node

/** How a layout node is made and set up (nodes.NodeOps, Compose's ComposeUiNode), under the names ComposeContentLambda uses. */
object NodeOps {
    @JvmField val nodeFactory = nodes.NodeOps.nodeFactory
    @JvmField val measurePolicySetter = nodes.NodeOps.setMeasurePolicy
    @JvmField val localsSetter = nodes.NodeOps.setLocalMap
    @JvmField val keyHashSetter = nodes.NodeOps.setCompositeKeyHash
    @JvmField val modifierSetter = nodes.NodeOps.setModifier
    @JvmField val nodeCheck = nodes.NodeOps.applyOnAttach
}
