/*
 * Gives changed entries either as a single entry or as an iterable.
 */
package localstore

import entries.StoredEntry

/** Changed entries. */
interface ChangeBatch {
    fun isSingle(): Boolean

    fun single(): StoredEntry

    fun entries(): Iterable<StoredEntry>
}
