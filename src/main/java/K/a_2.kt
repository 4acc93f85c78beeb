package K

/** The shrunk build's precondition failures. */
@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
