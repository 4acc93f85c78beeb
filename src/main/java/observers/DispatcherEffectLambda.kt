/*
 * A disposable effect that keeps a back callback registered while it stays in composition.
 */
package observers

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/** Registers [callback] on [dispatcher] for [owner]'s lifecycle; disposing removes it. */
class DispatcherEffectLambda(
    private val dispatcher: OnBackPressedDispatcher,
    private val owner: LifecycleOwner,
    private val callback: OnBackPressedCallback,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Because the callback is tied to owner, the dispatcher also drops it when that lifecycle
        // is destroyed.
        dispatcher.addCallback(owner, callback)
        // Removal on dispose covers leaving composition while the owner still lives.
        return scope.onDispose { callback.remove() }
    }
}
