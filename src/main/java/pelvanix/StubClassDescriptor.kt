package pelvanix

import names.SimpleName
import storage.StorageHandle

/** A class that the module lacks, standing in under its name and type-parameter count. */
class StubClassDescriptor(
    val storage: StorageHandle,
    val container: ContainingDeclaration,
    val name: SimpleName,
    val isInner: Boolean,
    val declaredTypeParametersCount: Int,
) : ContainingDeclaration
