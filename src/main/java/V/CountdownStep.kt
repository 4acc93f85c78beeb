package V

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A countdown's step on [timer] ([kind] 2 and 3: its ticks and its end; shrunk name); no job runs it yet. */
class CountdownStep(@JvmField val timer: g0.CountdownTimer, private val completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = Unit
}
