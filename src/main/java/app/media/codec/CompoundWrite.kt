package app.media.codec

import snapshot.TreeNode

/** Writes at paths, merged in order: a later write at a path replaces the earlier one. */
class CompoundWrite(@JvmField val writes: Map<Path, TreeNode> = emptyMap()) {
    fun addWrite(path: Path, node: TreeNode): CompoundWrite = CompoundWrite(writes + (path to node))
}
