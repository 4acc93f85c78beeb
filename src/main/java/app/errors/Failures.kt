/*
 * Throws IllegalStateException; returning Nothing lets callers use it in expressions.
 */
package app.errors

object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
