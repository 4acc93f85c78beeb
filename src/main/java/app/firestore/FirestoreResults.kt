package app.firestore

import app.firebase.tasks.AudioFocusManager
import app.model.EvalInput

/** A query and the Firestore instance it runs on. */
class QueryHandle(@JvmField val coreQuery: Any?, @JvmField val firestore: Any?)

/** A query's result: the query, its view snapshot and the Firestore instance. */
class QueryResult(@JvmField val query: QueryHandle, @JvmField val snapshot: AudioFocusManager, @JvmField val firestore: Any?)

/** A transaction's Firestore instance. */
class TransactionHandle(@JvmField val firestore: Any?)

/** A document read: its key, the document when found, and its snapshot flags. */
class DocumentResult(
    @JvmField val firestore: Any?,
    @JvmField val key: Any?,
    @JvmField val document: EvalInput?,
    @JvmField val isFromCache: Boolean,
    @JvmField val hasPendingWrites: Boolean,
)

/** A query's filters: the documents of a list that match. */
interface PlayerCommand {
    fun select(documents: List<EvalInput>): Any?
}
