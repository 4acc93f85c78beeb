package al

/** A package's or class's full name (kotlin-reflect's FqName; shrunk name). */
data class c_2(@JvmField val name: String)
