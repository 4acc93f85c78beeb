package Ii

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on to [downstream], marking [seen] once one came. */
class SeenFlowCollector(private val kind: Int, private val seen: kotlin.jvm.internal.SharedBoolean, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        seen.a = true
        downstream.emit(value)
    }
}
