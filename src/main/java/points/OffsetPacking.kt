package points

object OffsetPacking {
    /** Packs [x] into the high 32 bits and [y] into the low 32 bits. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
