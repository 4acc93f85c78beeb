// Stand-in for play-services-tasks (Task, Tasks, SuccessContinuation, TaskCompletionSource; not among
// the served libraries): only what ObjectAdapter and CrashReportController call. Written by the
// splash helper; to be replaced by the library or merged with other Task stand-ins.
package com.google.android.gms.tasks

/** A result that is there or comes later. */
open class Task<T> internal constructor() {
    @Volatile
    internal var complete = false

    @Volatile
    internal var value: T? = null

    fun isComplete(): Boolean = complete

    fun getResult(): T? = value
}

/** Makes finished tasks. */
object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task<T>().apply {
        value = result
        complete = true
    }
}

/** Turns a successful result into the next task. */
fun interface SuccessContinuation<TResult, TContinuationResult> {
    fun then(result: TResult): Task<TContinuationResult>
}

/** A task completed from outside. */
class TaskCompletionSource<T> {
    val task: Task<T> = Task()

    /** Completes the task unless it already is; false if it was. */
    fun trySetResult(result: T): Boolean = synchronized(task) {
        if (task.complete) return false
        task.value = result
        task.complete = true
        true
    }
}
