package j1

/** What a sheet calls to be dismissed (shrunk name). */
interface S0_2

/** A dismiss action (shrunk name). */
class r0_2(private val action: () -> Unit) : S0_2 {
    fun a() = action()
}
