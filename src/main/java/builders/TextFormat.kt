package builders

object TextFormat {
    /** Appends the value and the suffix and returns the text. */
    @JvmStatic
    fun close(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
}
