package app.ui.props

import app.internal.ComposerOps
import app.pager.RenderSource
import kotlin.jvm.internal.I_2

/**
 * Suspend bodies that collect a flow of the pager state and forward its values to a callback.
 */
object FlowCollectorCoroutine {
    /**
     * Each function suspends for as long as its collect call does. The provider and emitter
     * indices are paired per function: 0 with 1 here, then 1 with 2, then 3 with 3.
     */
    suspend fun collectFirst(state: RenderSource, callback: Function1<Any?, Unit>) {
        val flow = ComposerOps.toFlow(PagerStateProvider(state, 0))
        val collector = PagerEventEmitter(callback, 1)
        flow.collect(FlowAction(2, I_2(0), collector))
    }

    suspend fun collectSecond(state: RenderSource, callback: Function1<Any?, Unit>) {
        val flow = ComposerOps.toFlow(PagerStateProvider(state, 1))
        val collector = PagerEventEmitter(callback, 2)
        flow.collect(FlowAction(2, I_2(0), collector))
    }

    suspend fun collectThird(state: RenderSource, callback: Function1<Any?, Unit>) {
        val flow = ComposerOps.toFlow(PagerStateProvider(state, 3))
        val collector = PagerEventEmitter(callback, 3)
        flow.collect(FlowAction(2, I_2(0), collector))
    }

    suspend fun collectFourth(state: RenderSource, callback: Function1<Any?, Unit>) {
        // Unlike the other three, this one reads the event source directly and collects it without
        // a FlowAction wrapper.
        val flow = state.eventSource.events
        val collector = PagerEventEmitter(callback, 4)
        flow.collect(collector)
    }
}
