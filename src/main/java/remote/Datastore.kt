package remote

import holder.ValueHolder
import proto.QueryTarget
import query.Target
import rpc.RpcMethod
import util.WorkQueue

/** Makes a call of a method with one request, answering its response. */
fun interface CallFactory {
    fun call(method: RpcMethod?, request: Any?): Any?
}

/** A call factory bound to one method. */
class BoundCall(@JvmField val factory: CallFactory, @JvmField val method: RpcMethod?) {
    fun invoke(request: Any?): Any? = factory.call(method, request)
}

/** The gRPC channel: [callProvider] holds the task of the call factory and its queue. */
class FirestoreChannel(@JvmField val callProvider: ValueHolder, @JvmField val workerQueue: WorkQueue)

/** Firestore's remote side: the serializer, the channel and the queue callbacks run on. */
class Datastore(
    @JvmField val serializer: Serializer,
    @JvmField val channel: FirestoreChannel,
    @JvmField val callbackQueue: WorkQueue,
)

/** Encodes a query target for the wire. */
fun Serializer.encodeQueryTarget(target: Target?): QueryTarget = QueryTarget(target!!.parent, target.orderBy)
