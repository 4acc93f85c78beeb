package L1

/** Compares two enum ordinals (shrunk name). */
object EnumOrdinals {
    @JvmStatic
    fun b(a: Int, b: Int): Boolean = a == b
}
