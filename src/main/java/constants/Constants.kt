package constants

import annotations.AnnotationInfo
import pelvanix.ModuleHost
import naming.ClassIdentifier
import names.SimpleName
import types.TypeRef

/** A compile-time constant of an annotation argument, typed in a module. */
abstract class ConstValue(open val value: Any?) {
    abstract fun typeIn(module: ModuleHost): TypeRef

    override fun equals(other: Any?): Boolean = other is ConstValue && other.javaClass == javaClass && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}

/** A constant of the built-in type kotlin.[typeName]. */
abstract class BuiltinConst(value: Any) : ConstValue(value) {
    abstract val typeName: String

    override fun typeIn(module: ModuleHost): TypeRef = module.builtIns().builtinType(typeName)
}

class ByteConst(value: Byte) : BuiltinConst(value) {
    override val typeName get() = "Byte"
}

class CharConst(value: Char) : BuiltinConst(value) {
    override val typeName get() = "Char"
}

class ShortConst(value: Short) : BuiltinConst(value) {
    override val typeName get() = "Short"
}

class IntConst(value: Int) : BuiltinConst(value) {
    override val typeName get() = "Int"
}

class LongConst(value: Long) : BuiltinConst(value) {
    override val typeName get() = "Long"
}

class StringConst(value: String) : BuiltinConst(value) {
    override val typeName get() = "String"
}

/** A Float, Double or Boolean constant. */
class PrimitiveConst(value: Any) : BuiltinConst(value) {
    override val typeName get() = value!!.javaClass.kotlin.simpleName!!
}

/** A Byte, Short, Int or Long read as its unsigned type (UByte …). */
class UnsignedConst(value: Number) : BuiltinConst(value) {
    override val typeName get() = "U" + value!!.javaClass.kotlin.simpleName!!
}

/** A class literal: [classId] nested in [arrayDimensions] arrays. */
class ClassRefConst(@JvmField val classId: ClassIdentifier, @JvmField val arrayDimensions: Int) : ConstValue(classId to arrayDimensions) {
    override fun typeIn(module: ModuleHost): TypeRef = module.builtIns().classReferenceType(classId, arrayDimensions)
}

/** An enum entry [entryName] of the enum class [enumClassId]. */
class EnumConst(@JvmField val enumClassId: ClassIdentifier, @JvmField val entryName: SimpleName) : ConstValue(enumClassId to entryName) {
    override fun typeIn(module: ModuleHost): TypeRef =
        module.findClass(enumClassId)?.classType()
            ?: module.builtIns().errorType("Containing class for error-class based enum entry $enumClassId.$entryName")
}

class AnnotationConst(@JvmField val annotation: AnnotationInfo) : ConstValue(annotation) {
    override fun typeIn(module: ModuleHost): TypeRef = annotation.type
}

/** An array of constants; its type is worked out in the module. */
open class ArrayConst(@JvmField val elements: List<ConstValue>, private val computeType: (ModuleHost) -> TypeRef) : ConstValue(elements) {
    override fun typeIn(module: ModuleHost): TypeRef = computeType(module)
}

/** An array of constants of a known type. */
class TypedArrayConst(elements: List<ConstValue>, @JvmField val type: TypeRef) : ArrayConst(elements, { type })

/** A value that could not be read, with why. */
class ErrorConst(@JvmField val message: String) : ConstValue(message) {
    override fun typeIn(module: ModuleHost): TypeRef = module.builtIns().errorType(message)
}
