package Ii

/** Reads a snapshot state's value (shrunk name). */
class C0_2(private val source: e0.SnapshotFlowSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.a()
}
