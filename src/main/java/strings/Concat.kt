package strings

object Concat {
    @JvmStatic
    fun concat2(a: String?, b: String?): String = a + b

    @JvmStatic
    fun concat3(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun builder(first: String?): StringBuilder = StringBuilder().append(first)

    @JvmStatic
    fun builder3(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)
}
