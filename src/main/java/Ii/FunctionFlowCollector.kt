package Ii

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value collected to [collector]. */
class FunctionFlowCollector(private val collector: Function1<Any?, Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector(value)
    }
}
