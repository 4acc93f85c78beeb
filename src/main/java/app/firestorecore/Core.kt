package app.firestorecore

import app.model.EvalInput

/** A query's view snapshot: its documents. */
class AudioFocusManager(@JvmField val documents: List<EvalInput>)

/** Whether a document matches a query. */
interface QueryMatcher {
    fun matches(document: EvalInput): Any?
}

/** A transaction's reads: the version each document had when first read. */
class TransactionState {
    @JvmField
    val readVersions = HashMap<Any?, Any?>()
}
