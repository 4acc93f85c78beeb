package descriptors

/** Provides the fragments of a package. */
interface FragmentProvider {
    fun fragments(packageName: String): Collection<PackageFragment>

    companion object {
        /** The provider's fragments of the package, in a new list. */
        @JvmStatic
        fun packageFragments(provider: FragmentProvider, packageName: String): Any = ArrayList(provider.fragments(packageName))
    }
}
