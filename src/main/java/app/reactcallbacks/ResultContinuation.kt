package app.reactcallbacks

import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Continuation
import com.facebook.react.runtime.internal.bolts.Task

/** Hands the reload's task on as it is ([kind] 1). */
class ResultContinuation(@JvmField val kind: Int) : Continuation<ReactInstance?, Task<ReactInstance?>> {
    override fun then(task: Task<ReactInstance?>): Task<ReactInstance?> = task
}
