package types

import descriptors.TypeConstructorRef

/** A use of a type. */
interface TypeRef {
    fun typeConstructor(): TypeConstructorRef
}
