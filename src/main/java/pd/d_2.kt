package pd

/** Message helpers (shrunk name). */
object d_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun c(value: Int, prefix: String): String = prefix + value
}
