package H

import kotlin.coroutines.Continuation

/** A coroutine body launched beside another: it does nothing. */
class EmptyCoroutineBody(arity: Int, continuation: Continuation<*>?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
