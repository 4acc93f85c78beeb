package builtins

import descriptors.ClassSymbol
import naming.ClassIdentifier
import names.QualifiedName
import types.TypeRef

/** The built-in types a module sees. */
interface BuiltInsScope {
    /** kotlin.Any's type. */
    val anyType: TypeRef

    /** The type of the built-in class kotlin.[name] (Byte, Int, UInt, String …). */
    fun builtinType(name: String): TypeRef

    /** The element type of an array type, null when [arrayType] is no array. */
    fun arrayElementType(arrayType: TypeRef): TypeRef?

    /** KClass<T>'s type for the class [classId] nested in [arrayDimensions] arrays. */
    fun classReferenceType(classId: ClassIdentifier, arrayDimensions: Int): TypeRef

    /** A type standing for one that could not be resolved, with why. */
    fun errorType(message: String): TypeRef
}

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
