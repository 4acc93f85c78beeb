/*
 * Clamps a long into [min, max]; clamp(15, 0, 10) gives 10.
 */
package app.math

object FutureUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
