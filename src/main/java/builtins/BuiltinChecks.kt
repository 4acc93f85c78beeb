package builtins

import descriptors.ClassSymbol
import names.QualifiedName

object BuiltinNames {
    /** kotlin.reflect.KClass. */
    @JvmField
    val REFERENCE_CLASS = QualifiedName("kotlin.reflect.KClass")
}

object BuiltinChecks {
    /** Whether [descriptor] is the built-in class [fqName]. */
    @JvmStatic
    fun matches(descriptor: ClassSymbol, fqName: QualifiedName): Boolean = descriptor.fqName() == fqName
}
