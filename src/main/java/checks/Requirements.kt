package checks

object Requirements {
    /** Kotlin's require failing: throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** The same failure under the name TypedAdapter calls. */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = fail(message)
}
