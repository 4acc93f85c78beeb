package f

/** A registration held while in the composition (shrunk name); [e] undoes it. */
class b_2(private val unregister: () -> Unit) {
    fun e() = unregister()
}

/** A second kind of registration held while in the composition (shrunk name); [e] undoes it. */
class d_2(private val unregister: () -> Unit) {
    fun e() = unregister()
}
