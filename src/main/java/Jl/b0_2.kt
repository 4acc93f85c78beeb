package Jl

/** A flow (shrunk name). */
typealias b0_2 = kotlinx.coroutines.flow.Flow<Any?>
