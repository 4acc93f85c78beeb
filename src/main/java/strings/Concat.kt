/*
 * String joins in which a null part becomes the text "null", so concat2(null, "x") gives "nullx".
 * join3 and concat delegate to concat3, and each builder starts a new StringBuilder.
 */
package strings

object Concat {
    @JvmStatic
    fun concat2(a: String?, b: String?): String = a + b

    /** The three parts in one string (also concat.TextJoin.join3 and textutil.TextUtil.concat). */
    @JvmStatic
    fun concat3(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun join3(a: String?, b: String?, c: String?): String = concat3(a, b, c)

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = concat3(a, b, c)

    @JvmStatic
    fun builder(first: String?): StringBuilder = StringBuilder().append(first)

    @JvmStatic
    fun builder3(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)
}
