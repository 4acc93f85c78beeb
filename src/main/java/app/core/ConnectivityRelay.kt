package app.core

/** Passes connectivity changes to the listeners held in the holder's second set. */
class ConnectivityRelay(private val holder: SessionHolder) {
    fun onConnectivityChanged(connected: Boolean) {
        val listeners = synchronized(holder) { ArrayList(holder.second as HashSet<*>) }
        for (listener in listeners) {
            (listener as? Listener)?.onConnectivityChanged(connected)
        }
    }

    fun interface Listener {
        fun onConnectivityChanged(connected: Boolean)
    }
}
