package tasks

import completion.CompletionSource

/** Runs on a completed task; kind 0 hands the task's outcome to the completion [target]. */
class TaskContinuation(@JvmField val target: Any?, @JvmField val kind: Int) {
    fun then(task: Task<*>): Any? {
        val completion = target as CompletionSource
        when {
            task.cancelled -> completion.setCancelled()
            task.error != null -> completion.setError(task.error!!)
            else -> completion.setResult(task.result)
        }
        return null
    }
}
