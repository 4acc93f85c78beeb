package app.ads

/** Tracks the ad SDK's events; [recordAdEvent] and [sendEvent] hand one to [trackEvent]. */
interface EventTracker : EventTrackerApi {
    fun trackEvent(adEvent: AdEvent)

    fun AdEvent.recordAdEvent(): AdEvent = also { trackEvent(it) }

    fun AdEvent.sendEvent(): AdEvent = also { trackEvent(it) }

    /** Adds the parameters every event carries; plain trackers add none. */
    fun addCommonParams(adEvent: AdEvent): AdEvent = adEvent

    /** Adds the playback parameters; plain trackers add none. */
    fun addPlaybackParams(adEvent: AdEvent): AdEvent = adEvent

    fun enrichEvent(adEvent: AdEvent): AdEvent = adEvent

    fun applyFilter(exception: PlaybackException): PlaybackException = exception

    fun applyTransform(adResponse: AdResponse): AdResponse = adResponse

    /** Logs an event of [type] at [location]. */
    fun logEvent(type: String, location: String) {
        Logger2.debug("Event: $type at $location", null)
    }
}
