/*
 * Joins all parts in order with no separator, so ("a", "b") gives "ab".
 */
package strings

object StringJoin {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")
}
