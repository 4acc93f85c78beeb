package elements

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The hover work launched for a pointer event, as a coroutine body (scope, completion): kind 0
 * starts the hover, 1 ends it.
 */
class ItemSink(val node: SuspendHolder, val continuation: Continuation<*>?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { if (kind == 0) SuspendHolder.acquireHolder(node) else SuspendHolder.releaseHolder(node) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
