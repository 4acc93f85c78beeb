package app.collect

import app.internal.c0_2
import kotlinx.coroutines.CoroutineScope

// Recoge el flujo de la fuente con un colector que comparte la lista y el estado.
suspend fun CoroutineScope.CollectSuspendLambda(
    source: FlowProvider,
    sink: c0_2,
    variant: Int,
): Unit {
    // A fresh buffer is made for each call, so separate collections never share items.
    val buffer = ArrayList<Any?>()
    source.flow().collect(ListCollector(buffer, sink, variant))
}
