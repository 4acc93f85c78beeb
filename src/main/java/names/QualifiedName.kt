/*
 * Wraps an UnsafeQualifiedName, comparing and hashing by its text, with ROOT as the empty name.
 */
package names

/** A package or class name such as kotlin.collections. */
class QualifiedName(val unsafe: UnsafeQualifiedName) {
    constructor(fqName: String) : this(UnsafeQualifiedName(fqName))

    /**
     * For "kotlin.collections" this gives "kotlin"; on ROOT the wrapped parent() fails its check.
     */
    fun parent(): QualifiedName = QualifiedName(unsafe.parent())

    override fun equals(other: Any?): Boolean = other is QualifiedName && other.unsafe == unsafe

    override fun hashCode(): Int = unsafe.hashCode()

    override fun toString(): String = unsafe.toString()

    companion object {
        @JvmField
        val ROOT = QualifiedName("")
    }
}
