/*
 * Throws when an argument check fails.
 */
package c7

/** Argument checks (shrunk name). */
object Preconditions {
    @JvmStatic
    fun c(condition: Boolean, format: String, vararg args: Any?) {
        // The message is formatted only on failure.
        if (!condition) throw IllegalArgumentException(String.format(format, *args))
    }
}
