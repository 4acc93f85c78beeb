package internal

/**
 * Compose's internal checks (also foundation.StateChecks): a failed
 * state check throws IllegalStateException (fail, c), a failed argument check IllegalArgumentException (a).
 */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun c(message: String): Nothing = fail(message)

    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
