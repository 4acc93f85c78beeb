package Hd

/** A query filter. */
abstract class Filter

/** The comparison a field filter makes. */
enum class FilterOperator { LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

/** A filter's value; an array value's elements come through [q]. */
class FilterValue(@JvmField val value: Any?) {
    fun q(): ArrayValue = ArrayValue((value as? List<*>).orEmpty().map { FilterValue(it) })

    class ArrayValue(val valuesList: List<FilterValue>)

    override fun equals(other: Any?) = other is FilterValue && other.value == value

    override fun hashCode() = value.hashCode()
}

/** A filter on one field: operator [a], value [b], field [c]. */
open class FieldFilter(@JvmField val a: FilterOperator, @JvmField val b: FilterValue, @JvmField val c: String) : Filter() {
    companion object {
        @JvmStatic
        fun f(field: String, operator: FilterOperator, value: FilterValue): FieldFilter =
            if (operator == FilterOperator.IN) InFilter(field, value) else FieldFilter(operator, value, field)
    }
}

/** An IN filter. */
class InFilter(field: String, value: FilterValue) : FieldFilter(FilterOperator.IN, value, field)

/** A composite filter: its filters [a] and operator [b] (1 AND, 2 OR). */
class CompositeFilter(@JvmField val a: List<*>, @JvmField val b: Int) : Filter() {
    /** Whether this is a conjunction. */
    fun f(): Boolean = b == 1

    fun b(): List<*> = a
}

/** An order by: its direction [a] (1 ascending, 2 descending) and field [b]. */
class OrderBy(@JvmField val a: Int, @JvmField val b: String)
