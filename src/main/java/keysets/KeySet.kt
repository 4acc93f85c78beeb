package keysets

import java.util.SortedSet
import keys.RecordKey

/** An immutable sorted set of document keys; [insert] gives a new set. */
class KeySet(@JvmField val map: Entries) : Iterable<RecordKey> {
    /** The set's entries. */
    class Entries(@JvmField val keys: SortedSet<RecordKey>) {
        fun size(): Int = keys.size
    }

    fun insert(key: RecordKey): KeySet = KeySet(Entries(sortedSetOf<RecordKey>().apply { addAll(map.keys); add(key) }))

    override fun iterator(): Iterator<RecordKey> = map.keys.iterator()
}
