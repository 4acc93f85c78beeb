package Gl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' job and launch helpers, called as compiled code calls them. */
object CoroutineCalls {
    /** The job of [context]. */
    @JvmStatic
    fun u(context: CoroutineContext): Job = context.job

    /** Runs [handler] when [job] completes (or, with [onCancelling], as it starts cancelling). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun x(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    /** Cancels the job of [context]. */
    @JvmStatic
    fun k(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) {
        context.job.cancel(cause)
    }

    /** Cancels [scope] with [message]. */
    @JvmStatic
    fun m(scope: CoroutineScope, message: String) {
        scope.cancel(message)
    }

    /** launch: [context] and [start] take their defaults where bits 1 and 2 of [defaults] are set. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<CoroutineScope, Continuation<Any?>, Any?>, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
}
