package geometry

/** Packs a velocity's x and y into a long. */
object VelocityValues {
    @JvmStatic
    fun create(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
