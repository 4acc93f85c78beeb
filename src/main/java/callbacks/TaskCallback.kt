package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import holder.ValueHolder
import proto.AggregationResponse

/**
 * Task continuations by kind: 18 binds the channel's call factory to the method [arg];
 * 17 maps an aggregation response's server aliases back to the caller's through the map [arg].
 */
class TaskCallback<T, R>(private val kind: Int, private val owner: Any?, private val arg: Any?) : Continuation<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<T>): R = when (kind) {
        18 -> Tasks.forResult(remote.BoundCall(task.result as remote.CallFactory, arg as rpc.RpcMethod?)) as R
        else -> {
            val aliases = arg as Map<String, String?>
            val result = HashMap<String?, Any?>()
            for ((serverAlias, value) in (task.result as AggregationResponse).aggregateFields) {
                result[aliases[serverAlias]] = value
            }
            result as R
        }
    }
}

/** The continuation that binds a call provider's factory to a method: it answers a task. */
fun <T> TaskCallback(kind: Int, provider: ValueHolder, method: Any?): TaskCallback<T, Task<Any?>> =
    TaskCallback<T, Task<Any?>>(kind, provider, method)

/** The continuation that maps a response through an alias map. */
fun TaskCallback(kind: Int, owner: Any?, aliases: Map<String, String?>): TaskCallback<Any?, Any?> =
    TaskCallback<Any?, Any?>(kind, owner, aliases)
