package geometry

/** Sizes packed in a Long (Compose's Size): width's float bits high, height's low. */
object Sizes {
    @JvmStatic
    fun minDimension(size: Long): Float = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}
