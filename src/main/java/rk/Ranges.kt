package rk

/** Range helpers (shrunk name). */
object Ranges {
    @JvmStatic
    fun c(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
