/*
 * Document keys ordered by plain String comparison of their paths, plus one shared empty key set.
 */
package keys

import keysets.KeySet

/** A document's key (its path). */
data class RecordKey(val path: String) : Comparable<RecordKey> {
    override fun compareTo(other: RecordKey): Int = path.compareTo(other.path)

    companion object {
        @JvmField
        val EMPTY_SET: KeySet = KeySet(KeySet.Entries(sortedSetOf()))
    }
}
