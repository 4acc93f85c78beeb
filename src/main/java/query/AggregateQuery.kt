package query

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import core.FirestoreClient

/** Where a query runs: its parent path; [orderBy] is the query's ordering. */
class Target(@JvmField val parent: String, @JvmField val orderBy: List<Any?>)

/** A query on a collection path, whose target is made once. */
class Query(@JvmField val parent: String, @JvmField val orderBy: List<Any?>) {
    @JvmField
    var memoizedTarget: Target? = null

    fun toTarget(orderBy: List<Any?>): Target = Target(parent, orderBy)
}

/** Gives the started Firestore client. */
class ClientProvider(@JvmField val client: FirestoreClient)

/** An aggregation over a query, run through the provider's client. */
class AggregateQuery(@JvmField val query: Query, @JvmField val clientProvider: Any)

/** Passes a task's result to a completion source. */
class SuccessForwarder(private val kind: Int, private val completion: TaskCompletionSource<Any?>?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        completion!!.setResult(result)
    }
}

/** Passes a task's failure to a completion source. */
class FailureForwarder(private val completion: TaskCompletionSource<Any?>?, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        completion!!.setException(e)
    }
}
