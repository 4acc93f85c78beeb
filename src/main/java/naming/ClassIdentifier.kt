package naming

/** A class's package and relative name. */
data class ClassIdentifier(@JvmField val packageName: String, @JvmField val relativeName: String)
