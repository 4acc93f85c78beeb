package descriptors

import descriptors.impl.ValueParameter

/** A function's declaration: its value parameters, the declaration it was copied from, and what contains it. */
interface FunctionDecl : CallableMember {
    fun getValueParameters(): List<ValueParameter>

    fun getOriginal(): FunctionDecl

    fun getContainingDeclaration(): Any?
}
