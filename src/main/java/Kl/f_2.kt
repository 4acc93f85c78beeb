package Kl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/** A flow (shrunk name): [i] collects [upstream] into [collector]. */
class f_2(private val upstream: Flow<Any?>) {
    fun i(collector: Jl.i_2, continuation: Continuation<Any?>): Any? =
        suspend { upstream.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
