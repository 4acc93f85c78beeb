/*
 * Collects an upstream flow into a given collector as a suspending call that starts without
 * dispatching.
 */
package Kl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow (shrunk name): [i] collects [upstream] into [collector]. */
class f_2(private val upstream: Flow<Any?>) {
    /**
     * Returns COROUTINE_SUSPENDED if collecting suspends; otherwise it returns the lambda's result
     * once upstream completes.
     */
    fun i(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { upstream.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
