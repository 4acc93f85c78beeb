package y0

/**
 * A persistent map's node (Compose keeps its trie internal), written plainly: it holds its entries;
 * [u] gives a new node with one entry put and leaves this one as it is.
 */
@Suppress("ClassName")
class TrieNode<K, V>(@JvmField val entries: Map<K, V>) {
    /** The node with [key] mapped to [value] and the change in size, or null when it maps them already. */
    @Suppress("UNUSED_PARAMETER")
    fun u(hash: Int, key: K, value: V, shift: Int): TrieModification<K, V>? {
        val present = entries.containsKey(key)
        if (present && entries[key] === value) return null
        return TrieModification(TrieNode(entries + (key to value)), if (present) 0 else 1)
    }

    companion object {
        /** The empty node every map grows from. */
        @JvmField
        val e: TrieNode<Any?, Any?> = TrieNode(emptyMap())
    }
}

/** A put's result: the new node [c] and the change in size [b]. */
class TrieModification<K, V>(@JvmField val c: TrieNode<K, V>, @JvmField val b: Int)

/** A persistent map over its node [d], of size [e]. */
@Suppress("ClassName")
open class PersistentHashMap<K, V>(@JvmField val d: TrieNode<K, V>, @JvmField val e: Int) : AbstractMap<K, V>() {
    override val entries: Set<Map.Entry<K, V>> get() = d.entries.entries

    override val size: Int get() = e

    override fun containsKey(key: K): Boolean = d.entries.containsKey(key)

    override fun containsValue(value: V): Boolean = d.entries.containsValue(value)

    override fun get(key: K): V? = d.entries[key]

    override fun getOrDefault(key: K, defaultValue: V): V = if (d.entries.containsKey(key)) d.entries.getValue(key) else defaultValue
}
