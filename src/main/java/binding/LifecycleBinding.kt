package binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

/** Binds to a lifecycle once attached; a disposed binding is not attached again. */
class LifecycleBinding : DefaultLifecycleObserver {
    @JvmField var disposed: Boolean = false
    @JvmField var lifecycle: Lifecycle? = null

    fun dispose() {
        disposed = true
        lifecycle?.removeObserver(this)
        lifecycle = null
    }
}
