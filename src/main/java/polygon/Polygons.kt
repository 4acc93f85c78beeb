package polygon

/** graphics-shapes' corner rounding: a radius and a smoothing. */
typealias Rounding = androidx.graphics.shapes.CornerRounding

object PolygonMath {
    const val pi = Math.PI.toFloat()

    /** A circle's circumference over its radius (2π). */
    const val radiusScale = 2 * pi

    @JvmStatic
    fun interpolate(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop

    /** The point at [radius] and [angle] (radians) from the origin, packed as an offset. */
    @JvmStatic
    fun radialToCartesian(radius: Float, angle: Float): Long =
        points.OffsetPacking.pack(radius * kotlin.math.cos(angle), radius * kotlin.math.sin(angle))
}
