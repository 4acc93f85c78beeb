package Kl

/** A shared flow (shrunk name). */
typealias y_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
