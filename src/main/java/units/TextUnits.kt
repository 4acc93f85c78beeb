package units

/** A text unit's type bits (sp 1 shl 32, em 2 shl 32, unspecified 0). */
object UnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}

object TextUnits {
    /** The unspecified text unit: type 0, value NaN. */
    const val UNSPECIFIED: Long = 0x7fc00000L
}
