package H

import kotlin.coroutines.Continuation

/** A fling target: [N] takes the velocity. */
class FlingTarget(@JvmField val N: Fling) {
    /** Where the target's coroutines run (its node's scope). */
    lateinit var L: ScopeSource

    fun interface ScopeSource {
        fun c(): kotlinx.coroutines.CoroutineScope
    }

    fun interface Fling {
        fun b(velocity: Long, consumed: Boolean, continuation: Continuation<Any?>): Any?
    }
}
