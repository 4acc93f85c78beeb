/*
 * Holds the latest network and capabilities and reports them on demand or after a debounced delay
 * on the main thread.
 */
package network

import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

/** Collects the default network and its capabilities; each check hands them to [onState]. */
class ListCollector(private val onState: (Network?, NetworkCapabilities?) -> Unit) {
    @Volatile
    var network: Network? = null
    @Volatile
    var capabilities: NetworkCapabilities? = null
    private val handler = Handler(Looper.getMainLooper())
    private val checkTask = Runnable { check() }

    /**
     * Cancels any pending check before posting, so repeated calls within delayMs yield one check.
     */
    fun postCheck(delayMs: Long) {
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, delayMs)
    }

    fun check() {
        onState(network, capabilities)
    }
}
