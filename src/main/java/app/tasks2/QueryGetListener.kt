package app.tasks2

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * A get through a snapshot listener: the first snapshot (or error) completes [result]; [kind] 1 is
 * a query get.
 */
class QueryGetListener(
    @JvmField val result: TaskCompletionSource<Any?>,
    @JvmField val registration: TaskCompletionSource<Any?>,
    @JvmField val source: Source,
    @JvmField val kind: Int,
) {
    fun onEvent(snapshot: QuerySnapshot?, error: Exception?) {
        if (error != null) result.trySetException(error) else result.trySetResult(snapshot)
    }
}
