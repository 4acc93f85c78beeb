package packages

/** Gives a module's package fragments by package name. */
class PackageFragmentProvider(@JvmField val fragments: Map<String, List<Any?>>) {
    fun getPackageFragments(fqName: String): List<Any?> = fragments[fqName].orEmpty()
}
