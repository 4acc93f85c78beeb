package Ii

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value collected to [collector] (shrunk name). */
class D0_2(private val collector: Function1<Any?, Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector(value)
    }
}
