/*
 * Joins a prefix and an int: withPrefix(7, "n") gives "n7".
 */
package numbers

object NumberConcat {
    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
