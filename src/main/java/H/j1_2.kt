package H

/** Hands what it is given to [block] (shrunk lambda; [kind] 11). */
@Suppress("ClassName")
class j1_2(private val block: r0.c0_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = block.a(value)
}
