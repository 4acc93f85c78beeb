package snapshot

/** The key of one child in the database tree. */
data class ChildKey(@JvmField val key: String) : Comparable<ChildKey> {
    override fun compareTo(other: ChildKey): Int = key.compareTo(other.key)

    override fun toString(): String = key
}
