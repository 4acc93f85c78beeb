package app.ads

/** Tracks the ad SDK's events; [recordAdEvent] and [sendEvent] hand one to [trackEvent]. */
interface EventTracker : EventTrackerApi {
    fun trackEvent(adEvent: AdEvent)

    fun AdEvent.recordAdEvent(): AdEvent = also { trackEvent(it) }

    fun AdEvent.sendEvent(): AdEvent = also { trackEvent(it) }
}
