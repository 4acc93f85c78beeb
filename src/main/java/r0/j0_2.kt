package r0

/** A session (shrunk name). */
open class b0_2

/** A session counting its ongoing interactions (shrunk name): [f] reads the count, [g] sets it. */
class j0_2 : b0_2() {
    private var count = 0

    fun f(): Int = count

    fun g(value: Int) {
        count = value
    }
}
