package app.media.codec

import snapshot.IdCounter
import snapshot.IndexedNode
import snapshot.TreeNode

/** Writes at paths, merged in order: a later write at a path replaces the earlier one (also core.CompoundWrite). */
class CompoundWrite(@JvmField val writes: Map<Path, TreeNode> = emptyMap()) {
    fun addWrite(path: Path, node: TreeNode): CompoundWrite = CompoundWrite(writes + (path to node))

    /** The writes at and below [path], at their paths relative to it. */
    fun childWrite(path: Path): CompoundWrite = if (path == Path.EMPTY) this else path.asList().size.let { depth ->
        CompoundWrite(writes.filterKeys { it.asList().take(depth) == path.asList() }.mapKeys { Path(it.key.asList().drop(depth)) })
    }

    /** The children written at [path], or null when none were. */
    fun nodesAt(path: Path): Iterable<IdCounter>? = writes[path]

    /** [node]'s children with these writes over them. */
    fun childrenOf(node: IndexedNode): Iterable<IdCounter> {
        val written = writes[Path.EMPTY]?.toList().orEmpty().associateBy { it.name }
        return node.sortedChildren().let { children -> children.map { written[it.name] ?: it } + written.values.filter { w -> children.none { it.name == w.name } } }
    }
}
