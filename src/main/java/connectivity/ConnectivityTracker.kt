/*
 * Reads the active network into a NetworkState (connected, validated, metered, not roaming) and
 * keeps the latest one; update replaces it and tells every listener, but only when the new state
 * differs.
 */
package connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The network as work constraints see it. */
data class NetworkState(val isConnected: Boolean, val isValidated: Boolean, val isMetered: Boolean, val isNotRoaming: Boolean)

/** Keeps the current [NetworkState] of [networkState]'s active network and tells its listeners of a change. */
class ConnectivityTracker(@JvmField val networkState: ConnectivityManager) {
    /**
     * Read once from the manager when the tracker is built; after that only update changes it.
     */
    var state: NetworkState = NetworkStates.stateOf(networkState)
        private set
    val listeners = ArrayList<(NetworkState) -> Unit>()

    fun update(newState: NetworkState) {
        // Data-class equality compares all four flags, so a state equal to the current one is
        // dropped and listeners hear nothing.
        if (newState == state) return
        state = newState
        listeners.forEach { it(newState) }
    }
}

object NetworkStates {
    const val TAG = "WM-NetworkStateTracker"

    @Suppress("DEPRECATION")
    @JvmStatic
    fun stateOf(manager: ConnectivityManager): NetworkState {
        val info = manager.activeNetworkInfo
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // No network info or capabilities reads as false; with no info, isNotRoaming is false too,
        // while metered comes straight from the manager.
        return NetworkState(
            info?.isConnected == true,
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            manager.isActiveNetworkMetered,
            info != null && !info.isRoaming,
        )
    }
}
