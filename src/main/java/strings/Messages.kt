/*
 * Joins first with the string form of second; a null becomes "null".
 */
package strings

object Messages {
    fun join(first: String?, second: Any?): String = first + second
}
