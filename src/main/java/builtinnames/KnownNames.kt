package builtinnames

import names.QualifiedName
import names.UnsafeQualifiedName

/** Names of Kotlin's built-in classes. */
object KnownNames {
    @JvmField
    val mutableCollection = QualifiedName(UnsafeQualifiedName("kotlin.collections.MutableCollection"))
}
