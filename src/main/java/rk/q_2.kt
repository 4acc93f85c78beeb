package rk

/** Range helpers (shrunk name). */
object q_2 {
    @JvmStatic
    fun c(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
