package units

/** A velocity's x and y, packed as two floats in a long. */
object VelocityValue {
    @JvmStatic
    fun getX(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun getY(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun describe(packed: Long): String = "(${getX(packed)}, ${getY(packed)}) px/sec"
}
