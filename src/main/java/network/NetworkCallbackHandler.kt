/*
 * Routes system network callbacks to one of several owner objects, with the constructor's kind
 * code choosing the type that target is cast to and the events it reacts to. Each override is a
 * when over kind, and any kind that does not handle an event falls back to the default
 * NetworkCallback behaviour. Kind 0 feeds a ListCollector, 1 a NetworkMonitor, 2 a w_2, 3 a
 * ConnectivityTracker, 4 posts a NetworkPostTask to the main thread and 5 flushes a Dispatcher's
 * worker. If target's runtime type does not match kind, the cast throws ClassCastException on the
 * first handled event.
 */
package network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import app.ads.Logger2
import app.ads.NetworkMonitor
import app.ads.NetworkPostTask
import com.google.firebase.messaging.w_2
import connectivity.ConnectivityTracker
import connectivity.NetworkStates
import dispatch.Dispatcher
import kotlinx.coroutines.launch
import threads.MainThread

/** Network callback shared by several owners; [kind] selects how [target] is notified. */
class NetworkCallbackHandler(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            // Availability stores the network but defers the check by passing 250 to postCheck,
            // unlike onCapabilitiesChanged, which checks at once.
            0 -> {
                val collector = target as ListCollector
                collector.network = network
                collector.postCheck(250)
            }

            1 -> {
                val monitor = target as NetworkMonitor
                // The flag is true only when capabilities are non-null and include INTERNET, so a
                // network that reports no capabilities counts as unavailable.
                monitor.isNetworkAvailable = monitor.connectivityManager.getNetworkCapabilities(network)?.let {
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } ?: false

                if (monitor.isNetworkAvailable) {
                    val queue = monitor.queue
                    if (queue != null) {
                        Logger2.log("Network is available. Attempting to process queue.", null)
                        // launch returns at once, so the callback thread does not wait for the
                        // queue to be processed.
                        queue.scope.launch { queue.processQueue() }
                    }
                }
            }

            2 -> {
                (target as w_2)
                    .J(true)
            }

            4 -> {
                // The same task type is posted by onLost with false, so the task receives this
                // handler and whether the network came or went.
                MainThread
                    .handler()
                    .post(NetworkPostTask(this, true, 1))
            }

            5 -> {
                (target as Dispatcher)
                    .worker
                    .flush()
            }

            else -> super.onAvailable(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            // Only an unblocked network triggers a flush; a change to blocked is ignored.
            5 -> {
                if (!blocked) {
                    (target as Dispatcher)
                        .worker
                        .flush()
                }
            }

            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                // Both network and capabilities are recorded before check runs, so the check sees
                // the new state.
                val collector = target as ListCollector
                collector.network = network
                collector.capabilities = capabilities
                collector.check()
            }

            // The state passed to update is derived from the tracker's own networkState, not from
            // the capabilities argument.
            3 -> {
                Logger
                    .get()
                    .debug(NetworkStates.TAG, "Network capabilities changed: $capabilities")

                (target as ConnectivityTracker)
                    .update(NetworkStates.stateOf(target.networkState))
            }

            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        when (kind) {
            0 -> {
                val collector = target as ListCollector
                // The network is replaced only while one is already recorded, so a link change
                // arriving after onLost has cleared it does not bring it back.
                if (collector.network != null) collector.network = network
                collector.postCheck(250)
            }

            else -> super.onLinkPropertiesChanged(network, linkProperties)
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        when (kind) {
            0 -> {
                val collector = target as ListCollector
                // A network that is being lost is still stored as current and checked at once.
                collector.network = network
                collector.check()
            }

            else -> super.onLosing(network, maxMsToLive)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val collector = target as ListCollector
                // Network and capabilities are both cleared so the check sees no connection at
                // all.
                collector.network = null
                collector.capabilities = null
                collector.check()
            }

            1 -> {
                val monitor = target as NetworkMonitor
                // The queue is left as it is; processing resumes only from the next onAvailable
                // that finds internet capability.
                monitor.isNetworkAvailable = false

                if (monitor.queue != null) {
                    Logger2.log("Network is lost. Will wait for onNetworkAvailable().", null)
                }
            }

            2 -> {
                (target as w_2)
                    .J(false)
            }

            3 -> {
                Logger
                    .get()
                    .debug(NetworkStates.TAG, "Network connection lost")

                (target as ConnectivityTracker)
                    .update(NetworkStates.stateOf(target.networkState))
            }

            4 -> {
                MainThread
                    .handler()
                    .post(NetworkPostTask(this, false, 1))
            }

            else -> super.onLost(network)
        }
    }

    override fun onUnavailable() {
        when (kind) {
            0 -> {
                // For kind 0, unavailability is handled exactly like onLost.
                val collector = target as ListCollector
                collector.network = null
                collector.capabilities = null
                collector.check()
            }

            else -> super.onUnavailable()
        }
    }
}
