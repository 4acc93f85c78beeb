package text

/** Message formatting of the shrunk build. */
object StringFormatter {
    /** prefix followed by value, e.g. "Unrecognized contentType: 7". */
    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value
}
