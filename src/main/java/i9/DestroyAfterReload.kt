package i9

import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Continuation
import com.facebook.react.runtime.internal.bolts.Task

/** After a reload, the destroy of [host] for [reason] (shrunk name). */
class DestroyAfterReload(@JvmField val host: ReactHostImpl, @JvmField val reason: String, @JvmField val error: Exception) :
    Continuation<ReactInstance?, Task<Void?>> {
    override fun then(task: Task<ReactInstance?>): Task<Void?> = host.f(reason)
}
