package Kl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/** A flow sent into a producer's channel (shrunk name): [e] sends each value of [upstream] to [scope]. */
class e_2(private val upstream: Flow<Any?>) {
    fun e(scope: ProducerScope<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { upstream.collect { scope.send(it) } }.startCoroutineUninterceptedOrReturn(continuation)
}
