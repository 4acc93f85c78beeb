package sd

/** A node of a database snapshot (shrunk name): empty, a leaf, or children by key, with a [priority]. */
interface r_2 : Iterable<Any?> {
    fun isEmpty(): Boolean

    /** Whether this is a leaf. */
    fun x0(): Boolean

    val priority: r_2
}

/** The empty node. */
object EmptyNode : r_2 {
    override fun isEmpty() = true

    override fun x0() = false

    override val priority: r_2 get() = this

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
}

/** A leaf (shrunk name) and its priority [a]. */
abstract class n(@JvmField val a: r_2) : r_2 {
    override fun isEmpty() = false

    override fun x0() = true

    override val priority: r_2 get() = a

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
}

/** A long leaf. */
class i_2(@JvmField val value: Long, priority: r_2 = EmptyNode) : n(priority)

/** A double leaf. */
class o_2(@JvmField val value: Double, priority: r_2 = EmptyNode) : n(priority)

/** A boolean leaf. */
class a_2(@JvmField val value: Boolean, priority: r_2 = EmptyNode) : n(priority)

/** A string leaf [c]. */
class v_2(@JvmField val c: String, priority: r_2 = EmptyNode) : n(priority)

/** A child's name [a]. */
class ChildName(@JvmField val a: String)

/** A child: its name [a] and node [b]. */
class p_2(@JvmField val a: ChildName, @JvmField val b: r_2)

/** A node with children, in key order, and a priority. */
class f_2(private val children: List<p_2>, override val priority: r_2 = EmptyNode) : r_2 {
    override fun isEmpty() = children.isEmpty()

    override fun x0() = false

    override fun iterator(): Iterator<Any?> = children.iterator()
}
