package Kd

/** A field path of a document (shrunk name): its segments [a]. */
class FieldPath(@JvmField val a: List<String>) {
    fun isEmpty() = a.isEmpty()

    /** This path with [segment] appended. */
    fun b(segment: String): Any = FieldPath(a + segment)

    /** This path with [other]'s segments appended. */
    fun a(other: FieldPath): Any = FieldPath(a + other.a)

    /** Whether this path is a prefix of [other]. */
    fun i(other: FieldPath): Boolean = other.a.size >= a.size && other.a.subList(0, a.size) == a

    /** The dotted form. */
    fun c(): String = a.joinToString(".")

    fun h(index: Int): String = a[index]

    override fun equals(other: Any?) = other is FieldPath && other.a == a

    override fun hashCode() = a.hashCode()

    companion object {
        @JvmField
        val e = FieldPath(emptyList())
    }
}

/** A database id (shrunk name): project [a] and database [b]. */
data class DatabaseId(@JvmField val a: String, @JvmField val b: String)

/** A document's data being built (shrunk name); [h] sets a field. */
class ObjectValue(@JvmField val value: ue.Value?) {
    constructor() : this(null)

    val fields = LinkedHashMap<FieldPath, ue.Value>()

    fun h(path: FieldPath, value: ue.Value) {
        fields[path] = value
    }
}

/** Value helpers (shrunk name): [c] the null value, [m] a reference's value, [g] a plain value's. */
object Values {
    @JvmField
    val c: ue.Value = ue.Value.of(null)

    @JvmStatic
    fun m(reference: Ed.DocumentRef): ue.Value = ue.Value.of(reference)

    @JvmStatic
    fun g(value: Any): ue.Value =
        if (value is String || value is Number || value is Boolean) ue.Value.of(value) else throw IllegalArgumentException("Unsupported type")
}
