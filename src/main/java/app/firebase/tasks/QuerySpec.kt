package app.firebase.tasks

import app.firestore.pipeline.PipelineSource
import app.firestore.pipeline.ReferenceFactory
import app.model.ResourcePath
import app.tasks2.FirestoreQuery
import com.google.firebase.firestore.FirebaseFirestore
import model.StoredDocument

/** A query the local store runs: its core query, the order of its results and its filter. */
interface QuerySpec {
    fun coreQuery(): CoreQuery

    fun comparator(): Comparator<Any?>

    fun matches(document: StoredDocument): Boolean
}

/** A regular (non-pipeline) query: documents of its target passing its filters, in its order and then by key. */
class RegularQuery(@JvmField val query: CoreQuery) : QuerySpec {
    override fun coreQuery(): CoreQuery = query

    override fun comparator(): Comparator<Any?> = Comparator { a, b ->
        val left = a as StoredDocument
        val right = b as StoredDocument
        for (order in query.definition.explicitOrderBy) {
            val result = FirestoreQuery.Values.compare(
                FirebaseFirestore.getField(left.data, order.fieldPath),
                FirebaseFirestore.getField(right.data, order.fieldPath),
            )
            if (result != 0) return@Comparator if (order.descending) -result else result
        }
        left.key.path.compareTo(right.key.path)
    }

    override fun matches(document: StoredDocument): Boolean =
        query.definition.target.matches(ResourcePath.fromString(document.key.path)) && query.definition.matchesFields(document.data)
}

/** A pipeline run as a query. */
class PipelineQuery(@JvmField val pipeline: PipelineStages, @JvmField val query: CoreQuery) : QuerySpec by RegularQuery(query)

/** A pipeline's stages, each with its stage name. */
class PipelineStages(@JvmField val source: PipelineSource) {
    fun stages(): List<ReferenceFactory> = source.stages.map { it as ReferenceFactory }
}
