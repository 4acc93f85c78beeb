package snapshot

/** A child of a tree node: its name and node. */
data class IdCounter(@JvmField val name: ChildKey, @JvmField val node: TreeNode)
