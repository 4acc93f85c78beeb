package O0

/** Compose's argument checks (shrunk name): [a] throws an IllegalArgumentException with [message]. */
object G_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
