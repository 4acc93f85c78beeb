package jvmtypes

import jvmnames.JvmPrimitive

/** A JVM type: a primitive or an object type. */
sealed interface JvmTypeRef

class PrimitiveTypeRef(@JvmField val primitive: JvmPrimitive) : JvmTypeRef

class ObjectTypeRef(@JvmField val internalName: String) : JvmTypeRef
