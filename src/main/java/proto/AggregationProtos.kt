/*
 * Models Firestore aggregation requests and responses as plain classes, most built through a
 * companion newBuilder() whose setters gather fields and whose build() returns a new message typed
 * as Any. An AggregationRequest holds a parent path and an AggregationQuery; that query holds a
 * structured query and a list of Aggregation entries. Each entry has an alias and a count, sum or
 * average, and sum and average point at a FieldReference. Messages with a fixed empty form share
 * one cached default instance, and AggregationMethods keeps one method descriptor shared across
 * threads.
 */
package proto

/** Firestore v1 aggregation request messages (RunAggregationQuery), written plainly with their builders. */
class FieldReference(@JvmField val fieldPath: String?) {
    companion object {
        /**
         * Each call returns a fresh builder, so builders are never shared between messages.
         */
        @JvmStatic fun newBuilder() = FieldReferenceBuilder()
    }
}

class FieldReferenceBuilder {
    private var fieldPath: String? = null
    /**
     * Returns the builder itself so calls chain, as in newBuilder().setFieldPath("price").build().
     */
    fun setFieldPath(path: String?): FieldReferenceBuilder { fieldPath = path; return this }
    /**
     * The result is typed Any, so callers cast it; each call makes a new message from the current
     * fields.
     */
    fun build(): Any = FieldReference(fieldPath)
}

class CountAggregation private constructor() {
    companion object {
        /**
         * The constructor is private, so every count aggregation handed out is this one object.
         */
        private val DEFAULT = CountAggregation()
        @JvmStatic fun getDefaultInstance(): CountAggregation = DEFAULT
    }
}

class SumAggregation(@JvmField val field: FieldReference?) {
    companion object {
        @JvmStatic fun newBuilder() = SumAggregationBuilder()
    }
}

class SumAggregationBuilder {
    private var field: FieldReference? = null
    /**
     * An unset field stays null in the built message.
     */
    fun setField(value: FieldReference?): SumAggregationBuilder { field = value; return this }
    fun build(): Any = SumAggregation(field)
}

class AverageAggregation(@JvmField val field: FieldReference?) {
    companion object {
        @JvmStatic fun newBuilder() = AverageAggregationBuilder()
    }
}

class AverageAggregationBuilder {
    private var field: FieldReference? = null
    fun setField(value: FieldReference?): AverageAggregationBuilder { field = value; return this }
    fun build(): Any = AverageAggregation(field)
}

/** One aggregation: exactly one of count, sum or average, under the server alias. */
class Aggregation(
    @JvmField val alias: String?,
    @JvmField val count: CountAggregation?,
    @JvmField val sum: SumAggregation?,
    @JvmField val average: AverageAggregation?,
) {
    companion object {
        @JvmStatic fun newBuilder() = AggregationBuilder()
    }
}

class AggregationBuilder {
    private var alias: String? = null
    private var count: CountAggregation? = null
    private var sum: SumAggregation? = null
    private var average: AverageAggregation? = null
    /**
     * Each of these three setters clears the other two, so the last one called wins: setCount then
     * setSum leaves only sum set.
     */
    fun setCount(value: CountAggregation?): AggregationBuilder { count = value; sum = null; average = null; return this }
    fun setSum(value: SumAggregation?): AggregationBuilder { sum = value; count = null; average = null; return this }
    fun setAverage(value: AverageAggregation?): AggregationBuilder { average = value; count = null; sum = null; return this }
    fun setAlias(value: String?): AggregationBuilder { alias = value; return this }
    /**
     * With none of the three setters called, count, sum and average are all null.
     */
    fun build(): Any = Aggregation(alias, count, sum, average)
}

/** A structured query with its aggregations. */
class AggregationQuery(@JvmField val structuredQuery: Any?, @JvmField val aggregations: List<Aggregation>) {
    companion object {
        @JvmStatic fun newBuilder() = AggregationQueryBuilder()
    }
}

class AggregationQueryBuilder {
    private var structuredQuery: Any? = null
    private val aggregations = ArrayList<Aggregation>()
    fun setStructuredQuery(value: Any?): AggregationQueryBuilder { structuredQuery = value; return this }
    /**
     * Aggregations add up across calls, and duplicates are kept in order.
     */
    fun addAllAggregations(values: Iterable<Aggregation>): AggregationQueryBuilder { aggregations.addAll(values); return this }
    /**
     * The list is copied, so later additions to this builder do not reach a query already built.
     */
    fun build(): Any = AggregationQuery(structuredQuery, ArrayList(aggregations))
}

/** The RunAggregationQuery request: parent path and the aggregation query. */
class AggregationRequest(@JvmField val parent: String?, @JvmField val aggregationQuery: AggregationQuery?) {
    companion object {
        /**
         * A request whose parent and query are both null.
         */
        private val DEFAULT = AggregationRequest(null, null)
        @JvmStatic fun newBuilder() = AggregationRequestBuilder()
        @JvmStatic fun getDefaultInstance(): AggregationRequest = DEFAULT
    }
}

class AggregationRequestBuilder {
    private var parent: String? = null
    private var query: AggregationQuery? = null
    fun setParent(value: String?): AggregationRequestBuilder { parent = value; return this }
    fun setAggregationQuery(value: AggregationQuery?): AggregationRequestBuilder { query = value; return this }
    fun build(): Any = AggregationRequest(parent, query)
}

/** The RunAggregationQuery response: the aggregate values by server alias. */
class AggregationResponse(@JvmField val aggregateFields: Map<String, Any?>) {
    companion object {
        /**
         * The default response holds no aliases, so any lookup by alias finds nothing.
         */
        private val DEFAULT = AggregationResponse(emptyMap())
        @JvmStatic fun getDefaultInstance(): AggregationResponse = DEFAULT
    }
}

/** A query target encoded for the wire: parent path and structured query. */
class QueryTarget(private val parent: String?, private val structuredQuery: Any?) {
    /**
     * Plain getters over the private fields, which are fixed at construction.
     */
    fun getParent(): String? = parent
    fun getStructuredQuery(): Any? = structuredQuery
}

/** The Firestore service's method descriptors, built on first use. */
object AggregationMethods {
    @JvmField
    @Volatile
    var runAggregationQueryMethod: rpc.RpcMethod? = null
}
