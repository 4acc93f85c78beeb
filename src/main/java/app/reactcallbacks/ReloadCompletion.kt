package app.reactcallbacks

import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Continuation
import com.facebook.react.runtime.internal.bolts.Task

/** A reload that failed is the host's exception ([kind] 1); the task is handed on. */
class ReloadCompletion(@JvmField val host: ReactHostImpl, @JvmField val kind: Int) : Continuation<ReactInstance?, Task<ReactInstance?>> {
    override fun then(task: Task<ReactInstance?>): Task<ReactInstance?> {
        task.getError()?.let { host.h(it) }
        return task
    }
}
