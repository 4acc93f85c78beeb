/*
 * Runs a suspend task in a coroutine while Compose keeps this observer remembered. onRemembered
 * starts the task, and onForgotten or onAbandoned cancels it.
 */
package app.internal

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** LaunchedEffect's remembered effect: runs [task] in a coroutine of [parentContext] while remembered. */
class LaunchedEffectImpl(parentContext: CoroutineContext, private val task: Function2<*, *, *>) : RememberObserver {
    private val scope = CoroutineScope(parentContext)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        // Cancels any earlier run first, so a repeated onRemembered leaves one job, not two.
        job?.cancel()
        // The untyped task is cast to a suspend CoroutineScope receiver lambda.
        job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        // Cleared so a later cancel has no job to act on.
        job = null
    }

    /**
     * An observer that is abandoned, never fully remembered, is torn down the same way.
     */
    override fun onAbandoned() = onForgotten()
}
