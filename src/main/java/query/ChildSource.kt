package query

import snapshot.Index
import snapshot.IdCounter

/** Finds the child next to [node] in [index]'s order. */
interface ChildSource {
    fun findNearestSpan(index: Index, node: IdCounter?, reverse: Boolean): IdCounter?
}
