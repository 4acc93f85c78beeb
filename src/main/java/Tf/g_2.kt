package Tf

/** Text helpers (shrunk name): [p0] gives a menu title's text. */
object g_2 {
    @JvmStatic
    fun p0(value: Any?): Any? = value?.toString()
}
