package descriptors.impl

import names.SimpleName

/** A named declaration inside another ([getContainingDeclaration]; null at the root package). */
interface DeclarationImpl {
    val name: SimpleName

    fun getContainingDeclaration(): Any?
}
