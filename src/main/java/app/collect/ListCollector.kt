package app.collect

import app.internal.c0_2
import kotlinx.coroutines.flow.FlowCollector

/** Adds each item to buffer and shows the items so far in sink; variant is the call site's. */
class ListCollector(val buffer: ArrayList<Any?>, val sink: c0_2, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        buffer.add(value)
        sink.value = buffer.toList()
    }
}
