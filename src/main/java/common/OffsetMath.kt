package common

/** Offsets packed in a Long: x's float bits high, y's low. */
object OffsetMath {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun plus(a: Long, b: Long): Long = points.OffsetPacking.pack(x(a) + x(b), y(a) + y(b))
}
