package descriptors

import members.FunctionEntity
import names.QualifiedName
import types.TypeRef

/** A class's declaration: its type constructor and, for a copy, the declaration it was made from. */
interface ClassSymbol {
    fun typeConstructor(): TypeConstructorRef

    fun original(): ClassSymbol

    /** The class's constructors. */
    val constructors: Collection<FunctionEntity>

    /** Class, interface, enum, object or annotation class. */
    val kind: DescriptorKind

    /** Whether this class stands for one that could not be resolved. */
    val isError: Boolean

    /** The type of the class with its own type parameters as arguments. */
    fun classType(): TypeRef

    fun fqName(): QualifiedName
}

interface TypeConstructorRef {
    fun supertypes(): Collection<TypeRef>

    fun declaration(): ClassSymbol?
}
