package tasks

import android.os.Handler
import android.os.Looper

/** Runs a task's outcome on the main thread and keeps it. */
class MainThreadHandler : Handler(Looper.getMainLooper()) {
    @JvmField
    var succeeded: Boolean = false
    @JvmField
    var failure: Exception? = null
}

class HandlerTask(private val handler: MainThreadHandler, private val kind: Int) : Runnable {
    override fun run() {
        handler.succeeded = true
    }
}
