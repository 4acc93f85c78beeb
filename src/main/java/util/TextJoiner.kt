package util

object TextJoiner {
    /** [prefix], [text], then [end]. */
    @JvmStatic
    fun enclose(end: Char, prefix: String, text: String?): String = prefix + text + end
}
