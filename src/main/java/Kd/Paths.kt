package Kd

/** A field path of a document (shrunk name): its segments [a]. */
class j_2(@JvmField val a: List<String>) {
    fun isEmpty() = a.isEmpty()

    /** This path with [segment] appended. */
    fun b(segment: String): Any = j_2(a + segment)

    /** This path with [other]'s segments appended. */
    fun a(other: j_2): Any = j_2(a + other.a)

    /** Whether this path is a prefix of [other]. */
    fun i(other: j_2): Boolean = other.a.size >= a.size && other.a.subList(0, a.size) == a

    /** The dotted form. */
    fun c(): String = a.joinToString(".")

    fun h(index: Int): String = a[index]

    override fun equals(other: Any?) = other is j_2 && other.a == a

    override fun hashCode() = a.hashCode()

    companion object {
        @JvmField
        val e = j_2(emptyList())
    }
}

/** A database id (shrunk name): project [a] and database [b]. */
data class f_2(@JvmField val a: String, @JvmField val b: String)

/** A document's data being built (shrunk name); [h] sets a field. */
class m(@JvmField val value: ue.Value?) {
    constructor() : this(null)

    val fields = LinkedHashMap<j_2, ue.Value>()

    fun h(path: j_2, value: ue.Value) {
        fields[path] = value
    }
}

/** Value helpers (shrunk name): [c] the null value, [m] a reference's value, [g] a plain value's. */
object t_2 {
    @JvmField
    val c: ue.Value = ue.Value.of(null)

    @JvmStatic
    fun m(reference: Ed.p_2): ue.Value = ue.Value.of(reference)

    @JvmStatic
    fun g(value: Any): ue.Value =
        if (value is String || value is Number || value is Boolean) ue.Value.of(value) else throw IllegalArgumentException("Unsupported type")
}
