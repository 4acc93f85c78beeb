package al

/** A class id (shrunk name): its package [a] and its name relative to the package [b]. */
class ClassId(@JvmField val a: FqName, @JvmField val b: FqName)

/** A dotted name (shrunk name), held by [a]. */
class FqName(@JvmField val a: FqNameUnsafe)

/** A dotted name's text [a]; [c] whether it is the root (empty). */
class FqNameUnsafe(@JvmField val a: String) {
    fun c(): Boolean = a.isEmpty()
}

/** A simple name (shrunk name); [b] its text. */
class Name(@JvmField val text: String) {
    fun b(): String = text
}
