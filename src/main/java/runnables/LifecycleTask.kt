package runnables

import androidx.lifecycle.Lifecycle
import platform.WrappedComposition

/** Registers [composition] on [lifecycle] from the view's thread (merged runnable; [kind] 24). */
class LifecycleTask(private val kind: Int, private val composition: WrappedComposition, private val lifecycle: Lifecycle) : Runnable {
    override fun run() {
        if (composition.addedToLifecycle == null && !composition.disposed) {
            composition.addedToLifecycle = lifecycle
            lifecycle.addObserver(composition)
        }
    }
}
