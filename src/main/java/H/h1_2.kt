package H

import kotlin.coroutines.Continuation

/** A fling target (shrunk name): [N] takes the velocity. */
class h1_2(@JvmField val N: Fling) {
    fun interface Fling {
        fun b(velocity: Long, consumed: Boolean, continuation: Continuation<Any?>): Any?
    }
}
