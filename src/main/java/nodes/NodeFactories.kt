package nodes

/** The layout node factory and key hash setter (ComposeUiNode's companion). */
object NodeFactories {
    @JvmField val constructor = NodeOps.nodeFactory
    @JvmField val setCompositeKeyHash = NodeOps.setCompositeKeyHash
}
