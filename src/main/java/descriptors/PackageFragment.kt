package descriptors

/** A fragment of a package's declarations. */
interface PackageFragment
