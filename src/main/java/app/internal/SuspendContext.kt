/*
 * A context element that suspends a coroutine on a callback. awaitCallback stores the continuation
 * and the callback in a sink, subscribes the sink through a processor with the given target, and
 * stays suspended until the stored continuation is resumed.
 */
package app.internal

import app.diagnostics.CrashRecordProcessor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendContext(
    val context: CallbackTarget,
) : CallbackAwaiter {
    val runner = CrashRecordProcessor(1)

    override suspend fun awaitCallback(u: (Any?) -> Any?) =
        suspendCancellableCoroutine<Any?> {
            val subscriber = TimelineSink()
            subscriber.continuation = it
            subscriber.callback = u
            // If the coroutine is cancelled, kind 0 runs on what subscribe returned and cancels
            // that collector.
            val c = CallbackFunction(runner.subscribe(subscriber, context), 0)

            it.invokeOnCancellation(c as (Throwable?) -> Unit)
        }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
