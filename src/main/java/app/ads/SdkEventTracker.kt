package app.ads

import java.util.Collections

/** The SDK's event tracker: logs each event and keeps it, in order, once [start]ed. */
class SdkEventTracker : EventTracker {
    @Volatile
    var started = false
        private set

    /** The events tracked so far. */
    val events: MutableList<AdEvent> = Collections.synchronizedList(ArrayList())

    fun start() {
        started = true
    }

    override fun trackEvent(adEvent: AdEvent) {
        Logger2.debug("Event: $adEvent", null)
        if (started) events.add(adEvent)
    }
}
