package channel

import com.google.android.gms.tasks.TaskCompletionSource
import dispatch.DataHolder
import metrics.MetricType
import rpc.RpcCall

/** Listens to a call of which only the response matters. */
class ResponseCallListener(@JvmField val metric: MetricType, @JvmField val call: RpcCall) : RpcCall.Listener()

/** Listens to a call whose single response completes [source]. */
class SingleResponseListener(@JvmField val channel: PendingCallHolder, @JvmField val source: TaskCompletionSource<Any?>) : RpcCall.Listener()

/** Listens to a streaming call, handing what comes to the observer. */
class StreamCallListener(@JvmField val channel: PendingCallHolder, @JvmField val observer: DataHolder, @JvmField val calls: Array<RpcCall>) : RpcCall.Listener()
