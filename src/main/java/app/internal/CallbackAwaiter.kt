package app.internal

import kotlin.coroutines.CoroutineContext

/** A coroutine-context element that suspends its caller until a callback value comes (as Compose's frame clock waits for a frame). */
interface CallbackAwaiter : CoroutineContext.Element {
    /** Waits for the next value and returns what [u] makes of it. */
    suspend fun awaitCallback(u: (Any?) -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<CallbackAwaiter>
}
