package snapshot

/** A child of the database tree: its key and its value. */
data class NamedNode(@JvmField val name: ChildKey, @JvmField val node: Any?)
