/*
 * Checks that the ad SDK's network monitor follows the default network. A fake network with
 * internet capability is reported available and then lost to every callback registered with the
 * shadow connectivity manager, and the monitor's flag must follow each change.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import core.DependencyContainer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The ad SDK's network monitor follows the default network through its connectivity callback. */
@RunWith(RobolectricTestRunner::class)
class NetworkCallbackTest {
    @Test
    fun networkLostAndBackReachTheAdSdkMonitor() {
        val app = RuntimeEnvironment.getApplication()
        // Initialization comes before androidComponent is read, and only callbacks registered by
        // this point receive the calls below.
        DependencyContainer.instance.initialize(app)
        val monitor = DependencyContainer.instance.androidComponent().networkMonitor
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(7)
        // Capabilities are set before any callback fires, so a lookup of network 7 during
        // onAvailable finds internet.
        manager.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        manager.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(monitor.isNetworkAvailable)
        manager.networkCallbacks.forEach { it.onLost(network) }
        assertFalse(monitor.isNetworkAvailable)
    }
}
