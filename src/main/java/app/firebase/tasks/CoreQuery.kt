package app.firebase.tasks

import app.tasks2.FirestoreQuery

/** A query as Firestore's core runs it: its definition (filters, orders, limit). */
class CoreQuery(@JvmField val definition: FirestoreQuery) {
    /** The query's target: its definition. */
    fun toTarget(): FirestoreQuery = definition

    fun hasLimit(): Boolean = definition.limit != -1L

    /** The same query with another limit (-1: none), keeping its limit type. */
    fun withLimit(limit: Long): CoreQuery = CoreQuery(definition.limit(limit).also { it.limitType = definition.limitType })

    /** 1: limit to the first documents; 2: to the last. */
    val limitType: Int get() = definition.limitType

    /** No filter, order or limit: every document of the target. */
    fun matchesAllDocuments(): Boolean = definition.filters.isEmpty() && definition.explicitOrderBy.isEmpty() && !hasLimit()
}
