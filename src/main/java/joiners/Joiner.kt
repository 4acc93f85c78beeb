package joiners

/** Joins values' texts with [separator]. */
class Joiner(private val separator: String, private val kind: Int) {
    fun join(parts: Iterable<*>): String = parts.joinToString(separator)
}
