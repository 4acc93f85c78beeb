package completion

import tasks.Task

/** Completes its [task] once, with a result, an error or a cancellation. */
class CompletionSource(@JvmField val kind: Int) {
    @JvmField val task: Task<Any?> = Task()

    fun setResult(value: Any?) {
        check(task.trySetResult(value)) { "Cannot set the result of a completed task." }
    }

    fun setError(error: Exception) {
        check(task.trySetError(error)) { "Cannot set the error on a completed task." }
    }

    fun setCancelled() {
        check(task.trySetCancelled()) { "Cannot cancel a completed task." }
    }
}
