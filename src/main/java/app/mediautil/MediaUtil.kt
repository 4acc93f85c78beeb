package app.mediautil

import android.os.Handler
import app.firebase.tasks.ComparatorKey
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** Told when the audio manager is ready (SwitchRunnable 6). */
fun interface AudioInitializer {
    fun onReady()
}

/** Posts runnables to [handler]'s looper. */
class LooperExecutor(@JvmField val handler: Handler) {
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}

/** Publishes [value] as [key]'s current value on the looper it is posted to (kind 1). */
class ValueUpdate(private val key: ComparatorKey, private val value: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) key.current = value
    }
}

/** Follows the device's network type (SwitchRunnable 11 registers its receiver, 12 reads the type). */
class NetworkMonitor(@JvmField val executor: Executor) {
    @Volatile
    @JvmField
    var networkType = 0

    @JvmField
    val listeners = CopyOnWriteArrayList<(Int) -> Unit>()

    fun notifyType(type: Int) {
        if (networkType == type) return
        networkType = type
        for (listener in listeners) listener(type)
    }
}
