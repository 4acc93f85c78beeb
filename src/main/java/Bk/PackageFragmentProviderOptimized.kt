package Bk

/** The package fragments of a module by package name (kotlin-reflect's optimized fragment provider). */
interface PackageFragmentProviderOptimized {
    /** Whether the package has no fragments. */
    fun b(fqName: al.FqName): Boolean

    /** Adds the package's fragments to [packageFragments]. */
    fun a(fqName: al.FqName, packageFragments: MutableCollection<Any?>)

    /** The package's fragments. */
    fun c(fqName: al.FqName): Collection<*>
}
