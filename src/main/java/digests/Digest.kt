package digests

/** A digest algorithm, by its object identifier [oid]. */
class Digest(@JvmField val oid: String) {
    override fun toString(): String = oid
}
