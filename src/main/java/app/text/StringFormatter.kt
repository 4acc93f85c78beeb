package app.text

/** String joining helpers the shrinker pulled out of their callers. */
object StringFormatter {
    /** Joins the four parts in order. */
    fun concat(a: String, b: String, c: String, d: String): String = a + b + c + d
}
