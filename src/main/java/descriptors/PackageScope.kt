package descriptors

import names.QualifiedName

/** A scope of packages, asked whether it holds one. */
interface PackageScope {
    fun containsPackage(fqName: QualifiedName): Boolean
}
