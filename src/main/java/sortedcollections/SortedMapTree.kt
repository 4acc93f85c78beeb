package sortedcollections

import java.util.TreeMap

/** An immutable map sorted by [comparator]; inserting gives a new map. */
class SortedMapTree(@JvmField val comparator: Comparator<Any?>, entries: Map<Any?, Any?> = emptyMap()) : Iterable<Map.Entry<Any?, Any?>> {
    private val entries = TreeMap<Any?, Any?>(comparator).apply { putAll(entries) }

    fun insert(key: Any?, value: Any?): SortedMapTree = SortedMapTree(comparator, entries + (key to value))

    fun size(): Int = entries.size

    fun minKey(): Any? = if (entries.isEmpty()) null else entries.firstKey()

    fun maxKey(): Any? = if (entries.isEmpty()) null else entries.lastKey()

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = entries.entries.iterator()
}

/** An immutable set sorted by [comparator], kept as the keys of [map]. */
class SortedSetTree(@JvmField val map: SortedMapTree) : Iterable<Any?> {
    constructor(values: List<Any?>, comparator: Comparator<Any?>) : this(SortedMapTree(comparator, values.associateWith { null }))

    fun insert(value: Any?): SortedSetTree = SortedSetTree(map.insert(value, null))

    override fun iterator(): Iterator<Any?> = map.map { it.key }.iterator()
}
