package expo.modules.ui.state

import expo.modules.kotlin.jni.worklets.Worklet

/**
 * A JS worklet that a view calls synchronously on the UI thread. [c] is the worklet JS handed
 * over; it is null until then.
 */
class WorkletCallback {
    @JvmField
    var c: Worklet? = null

    /**
     * Calls the worklet with the arguments. Without a worklet nothing runs; with one, it runs in
     * the host's worklet runtime.
     */
    fun q(vararg arguments: Any?) {
        c?.execute(*arguments)
    }
}
