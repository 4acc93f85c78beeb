package Gl

/** The coroutine scope a suspending task runs in. */
typealias E_2 = kotlinx.coroutines.CoroutineScope
