package app.collect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Recoge el flujo de la fuente con un colector que comparte la lista y el estado.
suspend fun CoroutineScope.CollectSuspendLambda(
    source: FlowProvider,
    sink: MutableState<Any?>,
    variant: Int,
): Unit {
    // A fresh buffer is made for each call, so separate collections never share items.
    val buffer = ArrayList<Any?>()
    source.flow().collect(ListCollector(buffer, sink, variant))
}
