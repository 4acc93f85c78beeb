package netcallbacks

import android.net.ConnectivityManager
import android.net.Network
import support.NetworkMonitor

/** Follows the default network and tells the monitor when connectivity changes. */
class DefaultNetworkCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.onConnectivityChanged(true)
    }

    override fun onLost(network: Network) {
        monitor.onConnectivityChanged(false)
    }
}
