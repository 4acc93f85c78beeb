package firestoreapi

import app.eval.EvalInput
import app.model.ResourcePath
import app.tasks2.PipelineSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import core.Query
import proto.ProtoValue
import proto.values.ValueResult
import stages.CollectionGroupSource
import stages.CollectionSource
import stages.DocumentsSource
import stages.LimitStage
import stages.SortDirection
import stages.SortStage
import stages.Stage
import stages.WhereStage

/** A collection of a Firestore instance: the query over it. */
class CollectionRef(@JvmField val firestore: FirebaseFirestore, @JvmField val query: Query)

/** A document a pipeline gave: its path and its fields as Firestore values. */
class PipelineResult(@JvmField val path: ResourcePath, @JvmField val data: EvalInput)

/** A pipeline of an instance, starting at its source stage. */
class Pipeline(@JvmField val firestore: FirebaseFirestore, @JvmField val environment: Any?, @JvmField val source: Stage) {
    @JvmField
    val stages: MutableList<Stage> = arrayListOf(source)

    /**
     * Runs the stages in order over the documents the instance stores (its client starts on first
     * use): a source keeps a collection's own documents, a collection group's or the ones named;
     * where keeps those whose condition evaluates to true; sort orders by its orderings' values,
     * then by path; limit keeps the first ones.
     */
    fun execute(): PipelineSnapshot {
        firestore.l.ensureClient()
        var results = firestore.allDocuments().map { (path, document) -> PipelineResult(path, EvalInput(document.data.mapValues { toValue(it.value) })) }
        for (stage in stages) {
            results = when (stage) {
                is CollectionSource -> results.filter { stage.path.isImmediateParentOf(it.path) }
                is CollectionGroupSource -> results.filter { it.path.segments.let { s -> s.size % 2 == 0 && s[s.size - 2] == stage.collectionId } }
                is DocumentsSource -> results.filter { it.path in stage.paths }
                is WhereStage -> results.filter { stage.condition(it.data) == ValueResult.trueResult }
                is SortStage -> results.sortedWith { a, b ->
                    stage.orderings.asSequence().map { ordering ->
                        val order = compare((ordering.expression(a.data) as ValueResult).value, (ordering.expression(b.data) as ValueResult).value)
                        if (ordering.direction == SortDirection.DESCENDING) -order else order
                    }.firstOrNull { it != 0 } ?: a.path.toString().compareTo(b.path.toString())
                }
                is LimitStage -> results.take(stage.limit)
                else -> throw IllegalArgumentException("Unsupported stage type: " + stage.name)
            }
        }
        return PipelineSnapshot(com.google.firebase.Timestamp(java.util.Date()), ArrayList(results))
    }

    private companion object {
        /** A stored field as a Firestore value; whole JS numbers are integers, as React Native Firebase sends them. */
        fun toValue(value: Any?): ProtoValue = when (value) {
            null -> ProtoValue.ofNull()
            is Boolean -> ProtoValue.of(value)
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 9.2E18) ProtoValue.of(value.toLong()) else ProtoValue.of(value)
            is Number -> ProtoValue.of(value.toLong())
            is String -> ProtoValue.of(value)
            is List<*> -> ProtoValue.of(value.map(::toValue))
            is Map<*, *> -> ProtoValue.of(value.entries.associate { it.key.toString() to toValue(it.value) })
            else -> throw IllegalArgumentException("Unsupported field value: $value")
        }

        /** Firestore's value order: absent, null, booleans, numbers, timestamps, strings, then the other kinds. */
        fun compare(a: ProtoValue?, b: ProtoValue?): Int {
            fun rank(v: ProtoValue?) = if (v?.kindNumber == ProtoValue.DOUBLE) ProtoValue.INTEGER else v?.kindNumber ?: 0
            fun number(v: ProtoValue) = if (v.kindNumber == ProtoValue.INTEGER) v.integerValue.toDouble() else v.doubleValue
            if (a == null || b == null || rank(a) != rank(b)) return rank(a).compareTo(rank(b))
            return when (rank(a)) {
                ProtoValue.BOOLEAN -> a.booleanValue.compareTo(b.booleanValue)
                ProtoValue.INTEGER -> number(a).compareTo(number(b))
                ProtoValue.TIMESTAMP -> compareValuesBy(a.timestampValue, b.timestampValue, { it.seconds }, { it.nanos })
                ProtoValue.STRING -> a.stringValue.compareTo(b.stringValue)
                else -> 0
            }
        }
    }
}

/** A pipeline's stages as read back from a stored target, with its serializer and environment. */
class StagedPipeline(@JvmField val serializer: Any?, @JvmField val environment: Any?, @JvmField val stages: List<Stage>, @JvmField val options: Any?)
