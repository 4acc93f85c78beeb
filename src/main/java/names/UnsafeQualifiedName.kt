package names

/** A dotted name as written, its parent worked out from the text on first use. */
class UnsafeQualifiedName(val fqName: String, private var parent: UnsafeQualifiedName? = null, val shortName: SimpleName? = null) {
    fun isRoot(): Boolean = fqName.isEmpty()

    fun parent(): UnsafeQualifiedName {
        parent?.let { return it }
        check(!isRoot()) { "root" }
        val made = UnsafeQualifiedName(fqName.substringBeforeLast('.', ""))
        parent = made
        return made
    }

    override fun equals(other: Any?): Boolean = other is UnsafeQualifiedName && other.fqName == fqName

    override fun hashCode(): Int = fqName.hashCode()

    override fun toString(): String = fqName
}
