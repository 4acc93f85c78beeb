package Ii

/** Reads a snapshot state's value. */
class SnapshotStateReader(private val source: e0.SnapshotFlowSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.a()
}
