package snapshot

/** A tree node with the index its children are ordered by. */
class IndexedNode(@JvmField val node: TreeNode, @JvmField val index: Index, @JvmField val indexedChildren: Any?) {
    fun updateChild(key: ChildKey, child: TreeNode): IndexedNode = IndexedNode(node.updateImmediateChild(key, child), index, null)

    /** The children in the index's order. */
    fun sortedChildren(): List<IdCounter> = node.sortedWith(index)

    companion object {
        @JvmStatic
        fun from(node: TreeNode): IndexedNode = IndexedNode(node, Index.KEY, null)
    }
}
