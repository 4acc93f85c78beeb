package interop

/** A node holding a current value. */
class ValueNode(@JvmField val current: Any?)

/** A node whose value is computed on demand. */
class ComputedNode(private val block: () -> Any?) {
    fun compute(): Any? = block()
}
