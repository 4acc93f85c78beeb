package query

import snapshot.Index
import snapshot.NamedNode

/** Finds the child next to [node] in [index]'s order. */
interface ChildSource {
    fun findNearestSpan(index: Index, node: NamedNode?, reverse: Boolean): NamedNode?
}
