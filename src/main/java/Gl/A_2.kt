package Gl

/** A coroutine dispatcher (shrunk name). */
typealias A_2 = kotlinx.coroutines.CoroutineDispatcher
