package sd

/** A node of a database snapshot (shrunk name): empty, a leaf, or children by key, with a [priority]. */
interface Node : Iterable<Any?> {
    fun isEmpty(): Boolean

    /** Whether this is a leaf. */
    fun x0(): Boolean

    val priority: Node
}

/** The empty node. */
object EmptyNode : Node {
    override fun isEmpty() = true

    override fun x0() = false

    override val priority: Node get() = this

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
}

/** A leaf (shrunk name) and its priority [a]. */
abstract class LeafNode(@JvmField val a: Node) : Node {
    override fun isEmpty() = false

    override fun x0() = true

    override val priority: Node get() = a

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
}

/** A long leaf. */
class LongNode(@JvmField val value: Long, priority: Node = EmptyNode) : LeafNode(priority)

/** A double leaf. */
class DoubleNode(@JvmField val value: Double, priority: Node = EmptyNode) : LeafNode(priority)

/** A boolean leaf. */
class BooleanNode(@JvmField val value: Boolean, priority: Node = EmptyNode) : LeafNode(priority)

/** A string leaf [c]. */
class StringNode(@JvmField val c: String, priority: Node = EmptyNode) : LeafNode(priority)

/** A child's name [a]. */
class ChildName(@JvmField val a: String)

/** A child: its name [a] and node [b]. */
class NamedNode(@JvmField val a: ChildName, @JvmField val b: Node)

/** A node with children, in key order, and a priority. */
class ChildrenNode(private val children: List<NamedNode>, override val priority: Node = EmptyNode) : Node {
    override fun isEmpty() = children.isEmpty()

    override fun x0() = false

    override fun iterator(): Iterator<Any?> = children.iterator()
}
