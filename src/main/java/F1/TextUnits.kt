package F1

/** A packed text unit: the type in the high bits, the value's float bits in the low 32. */
object PackedTextUnit {
    @JvmStatic
    fun b(value: Long): Long = value and 0xFF00000000L

    @JvmStatic
    fun c(value: Long): Float = Float.fromBits((value and 0xFFFFFFFFL).toInt())
}

/** Text unit types; [a] compares two. */
object TextUnitTypes {
    @JvmStatic
    fun a(a: Long, b: Long): Boolean = a == b
}
