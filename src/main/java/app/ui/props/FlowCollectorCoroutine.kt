/*
 * Turns pager state changes into callback calls inside a coroutine. invoke wraps one of four
 * collectors, chosen by kind, in a suspend lambda and starts it on the caller's continuation.
 * Three collectors read values from PagerStateProvider through snapshotFlow, and the fourth reads
 * the pager's interaction stream. Each collector hands its values to a PagerEventEmitter with its
 * own kind, 1 to 4.
 */
package app.ui.props

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.SharedInt

/**
 * Suspend bodies that collect a flow of the pager state and forward its values to a callback.
 */
class FlowCollectorCoroutine(
    private val state: PagerState,
    private val callback: Function1<Any?, Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** Runs collector [kind] (0 to 3, in the order below) as a coroutine body: [continuation] resumes when it ends. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                0 -> collectFirst(state, callback)
                1 -> collectSecond(state, callback)
                2 -> collectThird(state, callback)
                else -> collectFourth(state, callback)
            }
        }
        // A suspend lambda is a Function1 over its continuation. This call therefore runs the body
        // until it first suspends, then returns either its result or the suspension marker; the
        // scope argument is ignored.
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }

  companion object {
    suspend fun collectFirst(state: PagerState, callback: Function1<Any?, Unit>) {
        val flow = snapshotFlow(PagerStateProvider(state, 0))
        val collector = PagerEventEmitter(callback, 1)
        // Each collection gets a fresh SharedInt that starts at 0.
        flow.collect(FlowAction(2, SharedInt(0), collector))
    }

    suspend fun collectSecond(state: PagerState, callback: Function1<Any?, Unit>) {
        val flow = snapshotFlow(PagerStateProvider(state, 1))
        val collector = PagerEventEmitter(callback, 2)
        flow.collect(FlowAction(2, SharedInt(0), collector))
    }

    suspend fun collectThird(state: PagerState, callback: Function1<Any?, Unit>) {
        val flow = snapshotFlow(PagerStateProvider(state, 3))
        val collector = PagerEventEmitter(callback, 3)
        flow.collect(FlowAction(2, SharedInt(0), collector))
    }

    suspend fun collectFourth(state: PagerState, callback: Function1<Any?, Unit>) {
        // These interactions are collected directly, with no snapshotFlow or FlowAction between
        // them and the emitter.
        val flow = state.interactionSource.interactions
        val collector = PagerEventEmitter(callback, 4)
        flow.collect(collector)
    }
  }
}
