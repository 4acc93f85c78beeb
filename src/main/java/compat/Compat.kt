package compat

import snapshot.IndexedNode

/** Holds one Context. */
typealias ContextHolder = bridge.ContextHolder

/** Gives the server's cached node, if any. */
fun interface ServerCacheSource {
    fun serverNode(): IndexedNode?
}
