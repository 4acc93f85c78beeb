package naming

/** A class's package and relative name. */
class ClassIdentifier(@JvmField val packageName: String, @JvmField val relativeName: String)
