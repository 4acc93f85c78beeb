package sync

import localstore.ChangeSet

/** Told about changed local entries. */
interface EntryCallback {
    fun mergeEntries(changeSet: ChangeSet?, obj: Any?, obj2: Any?): Any?

    fun onReset()
}
