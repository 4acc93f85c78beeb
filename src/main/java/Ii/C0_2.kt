package Ii

/** Reads a snapshot state's value (shrunk name). */
class C0_2(private val source: e0.g_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.a()
}
