package descriptors.utils

import descriptors.FunctionDecl
import descriptors.impl.DeclarationImpl
import names.QualifiedName
import names.UnsafeQualifiedName

/** Names of declarations: the dotted names of their containers and their own. */
object DescriptorNames {
    /** The full name of [declaration]; the root when it is not a named declaration. */
    @JvmStatic
    fun fqNameUnsafe(declaration: Any?): UnsafeQualifiedName {
        val named = declaration as? DeclarationImpl ?: return UnsafeQualifiedName("")
        val parent = fqNameUnsafe(named.getContainingDeclaration())
        val name = named.name.asString()
        return UnsafeQualifiedName(if (parent.isRoot()) name else "${parent.fqName}.$name")
    }

    @JvmStatic
    fun fqName(declaration: Any?): QualifiedName = QualifiedName(fqNameUnsafe(declaration))

    /** The declaration [function] was copied from. */
    @JvmStatic
    fun originalDeclaration(function: FunctionDecl): FunctionDecl = function.getOriginal()
}
