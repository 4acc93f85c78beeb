package tasks

/** A coroutine scope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
