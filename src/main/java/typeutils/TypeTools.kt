package typeutils

import descriptors.TypeConstructorRef
import types.TypeRef

/** Type helpers. */
object TypeTools {
    /** [type] where a primitive is boxed (a use of the type that can be null). */
    @JvmStatic
    fun toBoxedType(type: TypeRef): TypeRef = BoxedType(type)

    /** A use of [type] that maps to its wrapper class. */
    class BoxedType(@JvmField val type: TypeRef) : TypeRef {
        override fun typeConstructor(): TypeConstructorRef = type.typeConstructor()
    }
}
