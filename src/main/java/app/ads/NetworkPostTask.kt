package app.ads

import network.NetworkCallbackHandler

/** Tells the callback's owner, on the main thread, whether the network is [available]. */
class NetworkPostTask(private val source: NetworkCallbackHandler, private val available: Boolean, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (source.target as (Boolean) -> Unit).invoke(available)
    }
}
