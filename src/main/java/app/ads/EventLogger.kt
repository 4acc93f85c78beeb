package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs events on a background coroutine scope.
 */
object EventLogger {

    private val scope = CoroutineScope(Dispatchers.Default)

    var adapter: NetworkService? = null

    /**
     * Optional [EventListener] notified on [logEvent] calls.
     */
    var listener: EventListener? = null

    fun logEvent(eventType: ClientCommand, params: VastTrackingParams) {
        // Each call starts its own coroutine on Default, so listener calls may overlap or arrive
        // out of order.
        scope.launch {
            listener?.onEvent(eventType, params)
        }
    }
}
