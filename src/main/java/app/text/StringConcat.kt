/*
 * Joins two strings in order, first then second, with no separator.
 */
package app.text

object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
