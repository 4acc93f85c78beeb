package H

import kotlin.coroutines.Continuation

/** What runs after a launched job has ended (shrunk name). */
fun interface P0_2 {
    fun c(continuation: Continuation<Any?>): Any?
}
