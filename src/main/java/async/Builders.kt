/*
 * Runs merged suspend lambdas, which take a scope and a continuation, as launched coroutines or
 * inside another context.
 */
package async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Coroutine builders for merged suspend lambdas, which are Function2(scope, continuation). */
object Builders {
    /**
     * A null context or start falls back to the empty context and the default start.
     */
    @JvmStatic
    fun launch(scope: Scope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, defaults: Int): Task =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            // If the lambda returns the suspended marker, the coroutine waits until that
            // continuation is resumed; otherwise its return value is the result at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        }

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
        kotlinx.coroutines.withContext(context) {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        }
}
