package snapshot

/** A child's name in the database tree. */
data class ChildKey(@JvmField val key: String) : Comparable<ChildKey> {
    override fun compareTo(other: ChildKey): Int = key.compareTo(other.key)

    override fun toString(): String = key
}
