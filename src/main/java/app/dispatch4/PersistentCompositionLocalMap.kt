/*
 * A hash-trie map from CompositionLocal keys to LocalValueHolder values that also serves as a
 * PersistentLocalMap. Lookups are forwarded to the PersistentHashMap superclass. putEntry hashes
 * the key, asks the root node d for an updated node, and builds a new map from the result's c and
 * an adjusted size. EMPTY is the starting map, with node TrieNode.e and size 0.
 */
package app.dispatch4

import androidx.compose.runtime.CompositionLocal
import app.internal.LocalValueHolder
import app.internal.PersistentLocalMap
import y0.PersistentHashMap
import y0.TrieNode

class PersistentCompositionLocalMap(node: TrieNode<CompositionLocal<Any?>, LocalValueHolder<Any?>>, size: Int) :
    PersistentHashMap<CompositionLocal<Any?>, LocalValueHolder<Any?>>(node, size), PersistentLocalMap {

    /**
     * These forward to PersistentHashMap, so the typed PersistentLocalMap members share its lookup.
     */
    override fun containsKey(key: CompositionLocal<Any?>): Boolean = super.containsKey(key)

    override fun containsValue(value: LocalValueHolder<Any?>): Boolean = super.containsValue(value)

    override fun get(key: CompositionLocal<Any?>): LocalValueHolder<Any?>? = super.get(key)

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: LocalValueHolder<Any?>): LocalValueHolder<Any?> =
        super.getOrDefault(key, defaultValue)

    /**
     * The builder receives this map through its constructor and again through the map field set
     * right after.
     */
    override fun builder(): MapBuilder {
        val mapBuilder = MapBuilder(this)
        mapBuilder.map = this
        return mapBuilder
    }

    /**
     * Returns a map with [value] stored under [key], or this map when the trie is unchanged.
     */
    fun putEntry(key: CompositionLocal<Any?>, value: LocalValueHolder<Any?>): PersistentCompositionLocalMap {
        val hash = key.hashCode()
        // A null result means the trie did not change, so the same instance is returned and no new
        // map is allocated.
        val result = d.u(hash, key, value, 0) ?: return this
        // The new size is this map's e plus result.b: with e=3 and b=1 the new map reports size 4.
        return PersistentCompositionLocalMap(result.c, e + result.b)
    }

    companion object {
        /**
         * This shared empty instance relies on an unchecked cast of TrieNode.e to the map's key
         * and value types.
         */
        @JvmField
        val EMPTY = PersistentCompositionLocalMap(TrieNode.e as TrieNode<CompositionLocal<Any?>, LocalValueHolder<Any?>>, 0)
    }
}
