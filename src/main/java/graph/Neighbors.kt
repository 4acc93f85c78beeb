package graph

/** A graph's edges, node by node. */
interface Neighbors {
    fun neighbors(node: Any): Iterable<*>
}
