package app.ui.props

import kotlin.jvm.internal.SharedInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that passes values on to [downstream]; kind 2 lets the first one (the state a flow of
 * snapshots starts with) go by, [skipped] counting it, so that only changes are sent.
 */
class FlowAction(private val kind: Int, private val skipped: SharedInt, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2 && skipped.a < 1) {
            skipped.a++
            return
        }
        downstream.emit(value)
    }
}
