package n0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Something started in three parts (shrunk name): the parts started, in order. */
class i0_2 {
    @JvmField
    val started = ArrayList<Int>()
}

/** Starts part [index] of [runner] (shrunk name). */
class h0_2(@JvmField val runner: i0_2, private val completion: Continuation<*>?, @JvmField val index: Int) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        synchronized(runner.started) { runner.started += index }
        return Unit
    }
}
