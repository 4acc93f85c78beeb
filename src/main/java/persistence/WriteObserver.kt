package persistence

/** Told of each value written to storage. */
interface WriteObserver {
    fun recordPersistedWrite(key: String, value: String)
}
