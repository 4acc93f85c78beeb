package F1

/** IntOffset arithmetic on packed offsets (x in the high 32 bits, y in the low). */
@Suppress("ClassName")
object IntOffsets {
    @JvmStatic
    fun c(a: Long, b: Long): Long =
        (((a shr 32).toInt() + (b shr 32).toInt()).toLong() shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xFFFFFFFFL)
}
