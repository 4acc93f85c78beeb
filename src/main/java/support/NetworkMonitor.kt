package support

import app.core.ConnectivityRelay
import memo.MemoizedSupplier
import netcallbacks.DefaultNetworkCallback

/** Tracks whether a network is connected and passes changes to the relay. */
class NetworkMonitor(@JvmField val managerSupplier: Any?, @JvmField val relay: ConnectivityRelay) {
    @JvmField
    @Volatile
    var isConnected: Boolean = false

    @JvmField
    val callback: Any? = DefaultNetworkCallback(this)

    fun onConnectivityChanged(connected: Boolean) {
        val changed = isConnected != connected
        isConnected = connected
        if (changed) {
            relay.onConnectivityChanged(connected)
        }
    }
}
