package app.ads

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Ad requests waiting to be sent; [processQueue] sends those left once the network is back. */
class AppRequestQueue(val scope: CoroutineScope, private val send: suspend (AppRequest) -> Unit) {
    private val pending = ConcurrentLinkedQueue<AppRequest>()

    /** Queues [appRequest] and sends what is queued. */
    fun process(appRequest: AppRequest) {
        pending.add(appRequest)
        scope.launch { processQueue() }
    }

    suspend fun processQueue() {
        while (true) {
            send(pending.poll() ?: return)
        }
    }
}
