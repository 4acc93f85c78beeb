/*
 * Filters, sorts and limits Firestore documents in memory against a query target. The builder
 * calls where, orderBy, limit and limitToLast each copy the query and change one part, so an
 * existing query is never altered. get reads the instance's documents and passes them to apply.
 * apply keeps those that the target and matchesFields accept, sorts them by the orderings and then
 * by path, and trims them to the limit. Values supplies the type-ranked comparison and equality
 * that both the filters and the orderings use.
 */
package app.tasks2

import app.core.QueryTarget
import app.model.ResourcePath
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date

/**
 * A Firestore query over the documents of its target: filters (field, operator, value), orderings,
 * and a limit from the first (limit) or the last (limitToLast) matching document. Each step gives a
 * new query.
 */
class FirestoreQuery(@JvmField val target: QueryTarget, @JvmField val firestore: FirebaseFirestore) {
    class Filter(@JvmField val fieldPath: String, @JvmField val operator: String, @JvmField val value: Any?)

    class Order(@JvmField val fieldPath: String, @JvmField val descending: Boolean)

    @JvmField var filters: List<Filter> = emptyList()
    @JvmField var explicitOrderBy: List<Order> = emptyList()
    /**
     * A negative value means no limit, and apply then returns every match.
     */
    @JvmField var limit: Long = -1L

    /** 1: the first [limit] documents; 2: the last ones (limitToLast). */
    @JvmField var limitType: Int = 1

    /**
     * Carries all four settings over before change runs on the new query; callers replace the
     * lists rather than mutating them, so the source query keeps its own.
     */
    private fun copy(change: FirestoreQuery.() -> Unit): FirestoreQuery =
        FirestoreQuery(target, firestore).also {
            it.filters = filters
            it.explicitOrderBy = explicitOrderBy
            it.limit = limit
            it.limitType = limitType
            it.change()
        }

    /**
     * Filters accumulate, and a document must pass all of them.
     */
    fun where(fieldPath: String, operator: String, value: Any?): FirestoreQuery = copy { filters = filters + Filter(fieldPath, operator, value) }

    fun orderBy(fieldPath: String, descending: Boolean): FirestoreQuery = copy { explicitOrderBy = explicitOrderBy + Order(fieldPath, descending) }

    fun limit(count: Long): FirestoreQuery = copy { limit = count; limitType = 1 }

    /**
     * A later limit or limitToLast call replaces both the count and the end it counts from.
     */
    fun limitToLast(count: Long): FirestoreQuery = copy { limit = count; limitType = 2 }

    /** The matching stored documents (path and fields), ordered by the orderings and then by path, and limited. */
    fun get(): List<Pair<ResourcePath, Map<String, Any?>>> {
        firestore.l.ensureClient()
        return apply(firestore.allDocuments().map { (path, document) -> path to document.data })
    }

    /** Of [documents], those of the target that pass the filters, ordered and limited as [get] gives them. */
    fun apply(documents: List<Pair<ResourcePath, Map<String, Any?>>>): List<Pair<ResourcePath, Map<String, Any?>>> {
        val matching = documents.filter { (path, data) -> target.matches(path) && matchesFields(data) }
        // Starts from a comparator that ties everything and chains the orderings in the order
        // given, so earlier orderBy calls take precedence; the path string breaks any remaining
        // ties.
        val comparator = explicitOrderBy.fold(Comparator<Pair<ResourcePath, Map<String, Any?>>> { _, _ -> 0 }) { acc, order ->
            acc.thenComparing { a, b ->
                val result = Values.compare(FirebaseFirestore.getField(a.second, order.fieldPath), FirebaseFirestore.getField(b.second, order.fieldPath))
                // Negation reverses descending fields, and ties stay at 0.
                if (order.descending) -result else result
            }
        }.thenComparing { a, b -> a.first.toString().compareTo(b.first.toString()) }
        val ordered = matching.sortedWith(comparator)
        // For example, five matches with limit 2 give the first two, or the last two when
        // limitType is 2; limit 0 gives none.
        if (limit < 0 || ordered.size <= limit) return ordered
        return if (limitType == 2) ordered.takeLast(limit.toInt()) else ordered.take(limit.toInt())
    }

    /** Whether a document's fields pass the filters and hold every ordered field. */
    fun matchesFields(data: Map<String, Any?>): Boolean =
        filters.all { matches(it, FirebaseFirestore.getField(data, it.fieldPath), data, it.fieldPath) } && explicitOrderBy.all { hasField(data, it.fieldPath) }

    /**
     * Walks the dotted path through nested maps, and a missing or non-map step gives false. A key
     * whose value is null still counts as held, as with "a.b" in {a: {b: null}}.
     */
    private fun hasField(data: Map<String, Any?>, fieldPath: String): Boolean {
        val segments = fieldPath.split('.')
        val parent = segments.dropLast(1).fold(data as Any?) { value, segment -> (value as? Map<*, *>)?.get(segment) } as? Map<*, *>
        return parent != null && parent.containsKey(segments.last())
    }

    private fun matches(filter: Filter, value: Any?, data: Map<String, Any?>, fieldPath: String): Boolean {
        // A missing field fails every operator, including NOT_EQUAL and NOT_IN.
        if (!hasField(data, fieldPath)) return false
        val wanted = filter.value
        // The ordering operators need both sides to have the same type rank, so 3 < "a" is false.
        // IN, NOT_IN and ARRAY_CONTAINS_ANY cast the wanted value to a list, and an unknown
        // operator throws.
        return when (filter.operator) {
            "EQUAL" -> Values.equal(value, wanted)
            "NOT_EQUAL" -> value != null && !Values.equal(value, wanted)
            "LESS_THAN" -> Values.comparable(value, wanted) && Values.compare(value, wanted) < 0
            "LESS_THAN_OR_EQUAL" -> Values.comparable(value, wanted) && Values.compare(value, wanted) <= 0
            "GREATER_THAN" -> Values.comparable(value, wanted) && Values.compare(value, wanted) > 0
            "GREATER_THAN_OR_EQUAL" -> Values.comparable(value, wanted) && Values.compare(value, wanted) >= 0
            "ARRAY_CONTAINS" -> value is List<*> && value.any { Values.equal(it, wanted) }
            "ARRAY_CONTAINS_ANY" -> value is List<*> && value.any { element -> (wanted as List<*>).any { Values.equal(element, it) } }
            "IN" -> (wanted as List<*>).any { Values.equal(value, it) }
            "NOT_IN" -> value != null && (wanted as List<*>).none { Values.equal(value, it) }
            else -> throw IllegalArgumentException("Unknown filter operator ${filter.operator}")
        }
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, arrays, maps; within a type by value. */
    object Values {
        /**
         * Dates and Timestamps share rank 3, and both are compared after being converted to
         * Timestamp.
         */
        private fun toTimestamp(value: Any?): Timestamp? = when (value) {
            is Timestamp -> value
            is Date -> Timestamp(value)
            else -> null
        }
        /**
         * Any other kind of object gets rank 5, and compare treats all such values as equal.
         */
        private fun typeOrder(value: Any?): Int = when (value) {
            null -> 0
            is Boolean -> 1
            is Number -> 2
            is Timestamp, is Date -> 3
            is String -> 4
            is List<*> -> 8
            is Map<*, *> -> 9
            else -> 5
        }

        fun comparable(a: Any?, b: Any?): Boolean = typeOrder(a) == typeOrder(b)

        /**
         * Values of different ranks are never equal, so 1 and "1" differ, while 2 and 2.0 are
         * equal because numbers compare as doubles.
         */
        fun equal(a: Any?, b: Any?): Boolean = comparable(a, b) && compare(a, b) == 0

        fun compare(a: Any?, b: Any?): Int {
            // The type rank decides first, so compare(true, 3) is negative because 1 < 2.
            val byType = typeOrder(a).compareTo(typeOrder(b))
            if (byType != 0) return byType
            return when (a) {
                is Boolean -> a.compareTo(b as Boolean)
                is Number -> a.toDouble().compareTo((b as Number).toDouble())
                is Timestamp, is Date -> toTimestamp(a)!!.compareTo(toTimestamp(b)!!)
                is String -> a.compareTo(b as String)
                is List<*> -> {
                    // Compares element by element; when one list is a prefix of the other, the
                    // shorter one is smaller, so [1, 2] sorts before [1, 2, 3].
                    val other = b as List<*>
                    for (i in 0 until minOf(a.size, other.size)) {
                        val result = compare(a[i], other[i])
                        if (result != 0) return result
                    }
                    a.size.compareTo(other.size)
                }
                is Map<*, *> -> {
                    // Entries are sorted by key string, so insertion order doesn't matter. At each
                    // position the key is compared before the value, and when all shared entries
                    // tie, the map with fewer entries is smaller.
                    val left = a.entries.sortedBy { it.key.toString() }
                    val right = (b as Map<*, *>).entries.sortedBy { it.key.toString() }
                    for (i in 0 until minOf(left.size, right.size)) {
                        val byKey = left[i].key.toString().compareTo(right[i].key.toString())
                        if (byKey != 0) return byKey
                        val byValue = compare(left[i].value, right[i].value)
                        if (byValue != 0) return byValue
                    }
                    left.size.compareTo(right.size)
                }
                else -> 0
            }
        }
    }
}
