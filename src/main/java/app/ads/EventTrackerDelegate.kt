/*
 * Passes every EventTracker call unchanged to a wrapped tracker and returns that tracker's results
 * as they are. Code that needs an EventTracker can be given this wrapper while all events still
 * reach the one shared tracker. No call here adds, filters or reorders anything.
 */
package app.ads

internal class EventTrackerDelegate(
    private val eventTracker: EventTracker,
) : EventTracker {
    override fun trackEvent(adEvent: AdEvent) {
        eventTracker.trackEvent(adEvent)
    }

    override fun addCommonParams(adEvent: AdEvent): AdEvent {
        return eventTracker.addCommonParams(adEvent)
    }

    override fun addPlaybackParams(adEvent: AdEvent): AdEvent {
        return eventTracker.addPlaybackParams(adEvent)
    }

    override fun enrichEvent(adEvent: AdEvent): AdEvent {
        return eventTracker.enrichEvent(adEvent)
    }

    override fun applyFilter(exception: PlaybackException): PlaybackException {
        return eventTracker.applyFilter(exception)
    }

    override fun applyTransform(adResponse: AdResponse): AdResponse {
        return eventTracker.applyTransform(adResponse)
    }

    override fun logEvent(type: String, location: String) {
        eventTracker.logEvent(type, location)
    }
}
