package Hd

/** A query filter (shrunk name). */
abstract class l_2

/** The comparison a field filter makes (shrunk name). */
enum class j_2 { LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

/** A filter's value; an array value's elements come through [q]. */
class FilterValue(@JvmField val value: Any?) {
    fun q(): ArrayValue = ArrayValue((value as? List<*>).orEmpty().map { FilterValue(it) })

    class ArrayValue(val valuesList: List<FilterValue>)

    override fun equals(other: Any?) = other is FilterValue && other.value == value

    override fun hashCode() = value.hashCode()
}

/** A filter on one field (shrunk name): operator [a], value [b], field [c]. */
open class k_2(@JvmField val a: j_2, @JvmField val b: FilterValue, @JvmField val c: String) : l_2() {
    companion object {
        @JvmStatic
        fun f(field: String, operator: j_2, value: FilterValue): k_2 =
            if (operator == j_2.IN) v_2(field, value) else k_2(operator, value, field)
    }
}

/** An IN filter (shrunk name). */
class v_2(field: String, value: FilterValue) : k_2(j_2.IN, value, field)

/** A composite filter (shrunk name): its filters [a] and operator [b] (1 AND, 2 OR). */
class d_2(@JvmField val a: List<*>, @JvmField val b: Int) : l_2() {
    /** Whether this is a conjunction. */
    fun f(): Boolean = b == 1

    fun b(): List<*> = a
}

/** An order by (shrunk name): its direction [a] (1 ascending, 2 descending) and field [b]. */
class A_2(@JvmField val a: Int, @JvmField val b: String)
