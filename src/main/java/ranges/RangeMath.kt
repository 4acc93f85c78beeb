/*
 * Clamps values with coerceIn, which throws when min exceeds max.
 */
package ranges

object RangeMath {
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
