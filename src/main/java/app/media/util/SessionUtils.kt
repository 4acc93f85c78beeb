package app.media.util

import app.dispatch9.SessionCallbackHolder
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

/** Takes a session's callback holder's state update. */
interface ControllerListener {
    fun updateState(n: SessionCallbackHolder)
}

/** An event sent to a listener. */
interface ListenerRegistry {
    fun invoke(o: Any?)
}

/** Media3's log: one object, util.Logger. */
typealias Logger = util.Logger

object FutureUtils {
    /** The future of [function] applied to [future]'s result (Media3's Util.transformFutureAsync). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transform(future: ListenableFuture<*>, function: AsyncFunction<Any, Any>): ListenableFuture<Any> =
        androidx.media3.common.util.Util.transformFutureAsync<Any, Any>(future as ListenableFuture<Any>, function)
}
