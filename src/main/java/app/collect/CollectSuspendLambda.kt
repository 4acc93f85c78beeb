package app.collect

import Gl.E_2
import app.internal.c0_2

// Recoge el flujo de la fuente con un colector que comparte la lista y el estado.
suspend fun E_2.CollectSuspendLambda(
    source: FlowProvider,
    sink: c0_2,
    variant: Int,
): Unit {
    // A fresh buffer is made for each call, so separate collections never share items.
    val buffer = ArrayList<Any?>()
    source.flow().collect(ListCollector(buffer, sink, variant))
}
