/*
 * Splits a class's relative name at its dots to find its nesting, its outer class and its short
 * name.
 */
package naming

import names.QualifiedName
import names.SimpleName

/** A class's package and relative name (Outer.Inner for a nested class). */
data class ClassIdentifier(
    @JvmField val packageName: String,
    @JvmField val relativeName: String,
    @JvmField val isLocal: Boolean = false,
) {
    val packageFqName: QualifiedName get() = QualifiedName(packageName)

    fun isNestedClass(): Boolean = '.' in relativeName

    /**
     * For "Outer.Inner" this gives "Outer" in the same package and locality; a top-level name
     * gives null.
     */
    fun outerClassId(): ClassIdentifier? =
        if (isNestedClass()) ClassIdentifier(packageName, relativeName.substringBeforeLast('.'), isLocal) else null

    fun shortClassName(): SimpleName = SimpleName(relativeName.substringAfterLast('.'))
}
