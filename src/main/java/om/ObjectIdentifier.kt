package om

/** An ASN.1 object identifier (shrunk name). */
data class ObjectIdentifier(@JvmField val id: String) {
    /** Whether this is [other]. */
    fun l(other: ObjectIdentifier): Boolean = id == other.id

    override fun toString() = id
}
