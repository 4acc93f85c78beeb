package app.firestorecore

import app.model.EvalInput

/** A query's view snapshot is the one the local query gives (DispatchTask kind 0). */
typealias AudioFocusManager = app.firebase.tasks.AudioFocusManager

/** Whether a document matches a query. */
interface QueryMatcher {
    fun matches(document: EvalInput): Any?
}

/** A transaction's reads: the version each document had when first read. */
class TransactionState {
    @JvmField
    val readVersions = HashMap<Any?, Any?>()
}
