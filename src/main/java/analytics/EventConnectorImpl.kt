package analytics

import android.os.Bundle

/** Hands crash events to analytics: each logged event is kept with its origin, in order. */
class EventConnectorImpl {
    val events = ArrayList<Triple<String, String, Bundle>>()

    fun logEvent(origin: String, name: String, params: Bundle) {
        events.add(Triple(origin, name, params))
    }
}
