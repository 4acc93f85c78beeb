package concat

object TextJoin {
    @JvmStatic
    fun join3(a: String?, b: String?, c: String?): String = a + b + c
}
