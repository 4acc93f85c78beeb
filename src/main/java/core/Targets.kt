package core

import app.model.ResourcePath
import common.BaseObject

/** A Firestore query: the collection path (or a collection group's id) and its filters and orders. */
class Query(@JvmField val path: ResourcePath, @JvmField val collectionGroup: String?) {
    @JvmField
    val filters = ArrayList<Any?>()

    @JvmField
    val orderBy = ArrayList<Any?>()

    @JvmField
    var limit: Long = -1

    /** The target the query listens to: the query itself. */
    fun toTarget(): Query = this
}

/** A target made of a query. */
class QueryTargetHolder(@JvmField val target: Any?) : BaseObject()

/** A target made of a pipeline. */
class PipelineTargetHolder(@JvmField val pipeline: Any?) : BaseObject()
