package Jl

/** A flow collector (shrunk name). */
typealias i_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
