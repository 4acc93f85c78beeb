package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' scope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** Signals when a piece of work has ended. */
typealias CompletionSignal = kotlinx.coroutines.CompletableDeferred<Unit>

/** kotlinx.coroutines' builders, called with an explicit continuation (as compiled code calls them). */
object Builders {
    /** Runs [block] in [context]; the result, or COROUTINE_SUSPENDED when it suspends and resumes [completion] later. */
    @JvmStatic
    fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? {
        val call: suspend () -> T = { kotlinx.coroutines.withContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(completion)
    }
}
