package builtins

import naming.ClassIdentifier
import platform.ClassPartsProvider
import platform.DeclarationFilter
import types.TypeRef

/** The built-in types a module sees. */
abstract class KotlinBuiltIns {
    /** kotlin.Any's type. */
    abstract val anyType: TypeRef

    /** The type of the built-in class kotlin.[name] (Byte, Int, UInt, String …). */
    abstract fun builtinType(name: String): TypeRef

    /** The element type of an array type, null when [arrayType] is no array. */
    abstract fun arrayElementType(arrayType: TypeRef): TypeRef?

    /** KClass<T>'s type for the class [classId] nested in [arrayDimensions] arrays. */
    abstract fun classReferenceType(classId: ClassIdentifier, arrayDimensions: Int): TypeRef

    /** A type standing for one that could not be resolved, with why. */
    abstract fun errorType(message: String): TypeRef
}

/** The JVM's built-ins settings: the extra class parts and the declaration filter in one. */
class JvmBuiltInsSettings : ClassPartsProvider, DeclarationFilter

/** The JVM's built-ins, with their settings. */
abstract class JvmBuiltIns(private val settings: JvmBuiltInsSettings) : KotlinBuiltIns() {
    fun getSettings(): JvmBuiltInsSettings = settings
}
