package O0

/** Compose's argument checks (shrunk name): [a] throws an IllegalArgumentException with [message]. */
object ArgumentChecks {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
