package L1

/** Compares two enum ordinals (shrunk name). */
object e_2 {
    @JvmStatic
    fun b(a: Int, b: Int): Boolean = a == b
}
