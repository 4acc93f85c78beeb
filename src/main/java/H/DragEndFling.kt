package H

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A drag's end launched on its target (a suspend lambda): kinds 1 and 2 hand the end velocity to the target's fling ([FlingTarget.N]). */
class DragEndFling(
    private val target: FlingTarget,
    private val velocity: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { fling() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun fling(): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { target.N.b(velocity, false, it) }
}
