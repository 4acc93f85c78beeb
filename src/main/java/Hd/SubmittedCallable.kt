package Hd

import java.util.concurrent.Callable

/** Runs [task] in [context] ([kind] 29: a submitted callable). */
class SubmittedCallable(@JvmField val kind: Int, @JvmField val task: Callable<*>, @JvmField val context: Any?) : Runnable {
    override fun run() {
        task.call()
    }
}
