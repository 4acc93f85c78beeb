package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** When the bound call is ready, runs it with [request] and feeds the response or failure to [source]. */
class CallCompletion(
    private val channel: Any?,
    private val source: TaskCompletionSource<Any?>,
    private val request: Any?,
    private val kind: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            source.trySetException(task.exception ?: Exception("Call failed"))
            return
        }
        try {
            source.trySetResult((task.result as remote.BoundCall).invoke(request))
        } catch (e: Exception) {
            source.trySetException(e)
        }
    }
}
