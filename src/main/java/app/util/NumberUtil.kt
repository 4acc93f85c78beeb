/*
 * Rounds an integer quotient up via Media3's Util.ceilDivide; 7 and 2 give 4.
 */
package app.util

object NumberUtil {
    /** [numerator] / [denominator] rounded up. */
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int): Int = androidx.media3.common.util.Util.ceilDivide(numerator, denominator)
}
