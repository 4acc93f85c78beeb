package entries

/** A stored entry and its key. */
interface StoredEntry {
    val key: Any?
}
