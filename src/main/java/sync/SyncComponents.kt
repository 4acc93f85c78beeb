package sync

import keys.RecordKey
import keysets.KeySet

/** The sync engine's parts; its query bookkeeping through [querySync]. */
interface SyncComponents {
    fun querySync(): QuerySync
}

/** Views by query, queries by target id, and limbo documents by target id. */
class QuerySync(
    @JvmField val viewsByQuery: Map<Any?, QueryView>,
    @JvmField val queriesByTarget: Map<Int, List<Any?>>,
    @JvmField val limboByTarget: Map<Int, LimboEntry>,
) {
    /** A query's view holder. */
    class QueryView(@JvmField val view: View)

    /** The keys a view has synced. */
    class View(@JvmField val syncedKeys: KeySet)

    /** A document in limbo: its key and whether the server sent it. */
    class LimboEntry(@JvmField val key: RecordKey, @JvmField val received: Boolean)
}
