/*
 * Appends middle and end to the given builder, which changes it, then returns the builder's text.
 */
package strings

object StringJoins {
    @JvmStatic
    fun concat(builder: StringBuilder, middle: String, end: String): String = builder.append(middle).append(end).toString()
}
