package c7

/** Argument checks (shrunk name). */
object j_2 {
    @JvmStatic
    fun c(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw IllegalArgumentException(String.format(format, *args))
    }
}
