package app.continuations

import app.firestore.pipeline.FirestoreQueryRequest
import app.tasks2.QuerySnapshot
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Turns a query view's snapshot, read from the cache, into the query's snapshot ([kind] 7). */
class QueryContinuation(@JvmField val query: FirestoreQueryRequest.Query, @JvmField val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = QuerySnapshot(query, task.result)
}
