package app.dispatch4

import app.internal.U0_2
import app.internal.r0_2
import app.internal.u0_2
import y0.PersistentHashMap
import y0.TrieNode

class PersistentCompositionLocalMap(node: TrieNode<u0_2<Any?>, U0_2<Any?>>, size: Int) :
    PersistentHashMap<u0_2<Any?>, U0_2<Any?>>(node, size), r0_2 {

    /**
     * These forward to PersistentHashMap, so the typed r0_2 members share its lookup.
     */
    override fun containsKey(key: u0_2<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: U0_2<Any?>): Boolean = super.containsValue(value)

    override fun get(key: u0_2<Any?>): U0_2<Any?>? = super.get(key)

    override fun getOrDefault(key: u0_2<Any?>, defaultValue: U0_2<Any?>): U0_2<Any?> =
        super.getOrDefault(key, defaultValue)

    override fun builder(): MapBuilder {
        val mapBuilder = MapBuilder(this)
        mapBuilder.map = this
        return mapBuilder
    }

    /**
     * Returns a map with [value] stored under [key], or this map when the trie is unchanged.
     */
    fun putEntry(key: u0_2<Any?>, value: U0_2<Any?>): PersistentCompositionLocalMap {
        val hash = key.hashCode()
        // A null result from u returns this same instance, so callers can detect "no change" by
        // identity.
        val result = d.u(hash, key, value, 0) ?: return this
        return PersistentCompositionLocalMap(result.c, e + result.b)
    }

    companion object {
        /**
         * Every map grows from this shared empty node with size 0. The generic cast is unchecked.
         */
        @JvmField
        val EMPTY = PersistentCompositionLocalMap(TrieNode.e as TrieNode<u0_2<Any?>, U0_2<Any?>>, 0)
    }
}
