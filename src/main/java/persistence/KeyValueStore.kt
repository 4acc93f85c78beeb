package persistence

/** Stores per-key reference, attributes and entries. */
interface KeyValueStore {
    fun writeReference(key: String?, reference: String?)

    fun writeAttributes(key: String?, attributes: Map<*, *>, isInternal: Boolean)

    fun writeEntries(key: String?, entries: List<*>)
}
