package indexed

/** A module entry at an index. */
class IndexedEntry(val index: Int)
