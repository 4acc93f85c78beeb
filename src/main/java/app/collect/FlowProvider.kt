package app.collect

import kotlinx.coroutines.flow.Flow

/** Gives the flow to collect. */
fun interface FlowProvider {
    fun flow(): Flow<Any?>
}
