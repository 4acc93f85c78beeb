package filter

/** One key of a path filter. */
data class Key(val name: String)

/** The [keys] a filter lets through. */
class KeyFilter(val keys: Set<Key>)
