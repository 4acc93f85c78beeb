package al

/** A class id (shrunk name): its package [a] and its name relative to the package [b]. */
class b_2(@JvmField val a: c_2, @JvmField val b: c_2)

/** A dotted name (shrunk name), held by [a]. */
class c_2(@JvmField val a: d_2)

/** A dotted name's text [a]; [c] whether it is the root (empty). */
class d_2(@JvmField val a: String) {
    fun c(): Boolean = a.isEmpty()
}

/** A simple name (shrunk name); [b] its text. */
class e_2(@JvmField val text: String) {
    fun b(): String = text
}
