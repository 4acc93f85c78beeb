package core

import snapshot.IndexedNode
import snapshot.IdCounter

/** The pending writes of a database client. */
class WriteTree(@JvmField var writes: CompoundWrite = CompoundWrite(emptyMap()))

/** Pending writes by path. */
class CompoundWrite(private val nodes: Map<Path, List<IdCounter>>) {
    /** The writes below [path]. */
    fun childWrite(path: Path): CompoundWrite = if (path == Path.EMPTY) this else CompoundWrite(nodes.filterKeys { it == path }.mapKeys { Path.EMPTY })

    /** The children written at [path], or null when none were. */
    fun nodesAt(path: Path): Iterable<IdCounter>? = nodes[path]

    /** [node]'s children with these writes over them. */
    fun childrenOf(node: IndexedNode): Iterable<IdCounter> {
        val written = nodes[Path.EMPTY].orEmpty().associateBy { it.name }
        return node.sortedChildren().let { children -> children.map { written[it.name] ?: it } + written.values.filter { w -> children.none { it.name == w.name } } }
    }
}

/** Visits the nodes of a sparse tree. */
fun interface NodeVisitor {
    fun visit(node: Any)
}
