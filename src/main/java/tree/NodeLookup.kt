package tree

import scroll.RequesterNode

/** Finds what the nearest ancestor of a node offers under a key. */
object NodeLookup {
    @JvmStatic
    fun find(node: RequesterNode, key: Any): Any? {
        var current = node.parent
        while (current != null) {
            current.provided[key]?.let { return it }
            current = current.parent
        }
        return null
    }
}
