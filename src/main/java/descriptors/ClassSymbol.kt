package descriptors

import types.TypeRef

/** A class's declaration: its type constructor and, for a copy, the declaration it was made from. */
interface ClassSymbol {
    fun typeConstructor(): TypeConstructorRef

    fun original(): ClassSymbol
}

interface TypeConstructorRef {
    fun supertypes(): Collection<TypeRef>

    fun declaration(): ClassSymbol?
}
