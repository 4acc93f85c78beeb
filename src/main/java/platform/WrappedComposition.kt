package platform

import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A view's composition wrapped to follow its lifecycle: the [original] composition, the [lastContent]
 * set, the lifecycle it was [addedToLifecycle] and whether it was [disposed] (it then ignores content).
 */
class WrappedComposition(@JvmField val original: Composition) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lastContent: Any? = null
    @JvmField var addedToLifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
            original.dispose()
        }
    }
}
