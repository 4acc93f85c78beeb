package paths

import filter.Key

/** A path of keys, read from its front. */
class KeyPath(private val keys: List<Key>) {
    fun isEmpty(): Boolean = keys.isEmpty()

    fun front(): Key = keys.first()
}
