package coroutines

import continuation.Continuation

/** A suspend function's state machine: [invokeSuspend] runs it on with the result it waited for. */
abstract class BaseContinuation(val completion: Continuation?) : Continuation {
    abstract fun invokeSuspend(result: Any?): Any?
}
