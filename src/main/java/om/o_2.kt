package om

/** An ASN.1 object identifier (shrunk name). */
data class o_2(@JvmField val id: String) {
    /** Whether this is [other]. */
    fun l(other: o_2): Boolean = id == other.id

    override fun toString() = id
}
