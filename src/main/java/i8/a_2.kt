package i8

/** Drops a log call's result (shrunk name). */
object a_2 {
    @JvmStatic
    fun l(result: Int) {}
}
