package app.ads

import android.content.Context
import android.net.ConnectivityManager
import network.NetworkCallbackHandler

/** The services [AppDependencies] makes lazily for the ad SDK; none of them is called yet but [NetworkMonitor], which
 * follows the default network from its start. */

/** The SDK's client for the ad server, set up by the [ConfigProvider]. */
class ClientSdk(val configProvider: ConfigProvider)

/** The SDK's time source. */
interface Clock {
    fun now(): Long
}

/** Wall-clock time in milliseconds. */
class DefaultClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}

/** The ads the SDK holds. */
class AdRepository

/** The SDK's stored session state. */
class SessionStore(val context: Context)

/** Sends the logger's events on. */
class Analytics(val logger: EventLogger)

/** The SDK's file cache location. */
class CacheManager(val context: Context)

/** Downloads assets into the [cacheManager]'s place while the network is up. */
class DownloadManager(val cacheManager: CacheManager, val networkMonitor: NetworkMonitor)

/** Where the SDK's settings come from. */
class ConfigProvider(val context: Context)

/** Watches the network; once it is back, the request [queue] runs. */
class NetworkMonitor(context: Context) {
    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    @Volatile
    var isNetworkAvailable: Boolean = false

    var queue: AppRequestQueue? = null

    init {
        connectivityManager.registerDefaultNetworkCallback(NetworkCallbackHandler(this, 1))
    }
}
