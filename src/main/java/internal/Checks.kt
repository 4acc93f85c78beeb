package internal

/**
 * Compose's internal checks (also foundation.StateChecks and, under the shrunk names, K.a_2): a failed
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
