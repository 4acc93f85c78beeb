package builders

object BuilderSupport {
    /** Appends [value] and [end] and gives the text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, value: String?, end: String): String = builder.append(value).append(end).toString()
}
