package snapshot

/** A database node with its children in an [index]'s order. */
class IndexedNode(@JvmField val node: Any?, @JvmField val index: Index, @JvmField val children: List<NamedNode>)
