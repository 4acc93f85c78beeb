/*
 * Chains a step after a finished task: the next task is whatever host.g returns for the stored
 * reason.
 */
package app.reactcallbacks

import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Continuation
import com.facebook.react.runtime.internal.bolts.Task

/** After a destroy, the reload of [host] for [reason] ([kind] 3). */
class ReloadContinuation(@JvmField val host: ReactHostImpl, @JvmField val reason: String, @JvmField val kind: Int) :
    Continuation<Void?, Task<ReactInstance?>> {
    /**
     * The incoming task is never read, so only the stored reason reaches the host.
     */
    override fun then(task: Task<Void?>): Task<ReactInstance?> = host.g(reason)
}
