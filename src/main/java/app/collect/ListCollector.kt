package app.collect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Adds each item to buffer and shows the items so far in sink; variant is the call site's. */
class ListCollector(val buffer: ArrayList<Any?>, val sink: MutableState<Any?>, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        buffer.add(value)
        sink.value = buffer.toList()
    }
}
