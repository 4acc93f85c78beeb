package app.text

/** String joining helpers the shrinker pulled out of their callers. */
object StringFormatter {
    /** Joins the four parts in order. */
    fun concat(a: String, b: String, c: String, d: String): String = a + b + c + d

    /** A data class's toString start: prefix, first, second label, second, third label. */
    @JvmStatic
    fun start(first: Int, prefix: String, secondLabel: String, second: Int, thirdLabel: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(secondLabel).append(second).append(thirdLabel)

    /** [builder] with [value] and [close] appended, as a string. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, close: Char): String = builder.append(value).append(close).toString()
}
