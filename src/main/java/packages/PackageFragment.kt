package packages

import names.QualifiedName
import pelvanix.ContainingDeclaration
import pelvanix.ModuleHost

/** A package fragment of module; kind 1 is an empty one made for a package the module lacks. */
class PackageFragment(val module: ModuleHost, val fqName: QualifiedName, val kind: Int) :
    descriptors.PackageFragment, ContainingDeclaration
