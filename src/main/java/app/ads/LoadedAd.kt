package app.ads

/** An ad the SDK has loaded, as a request's [Loaded] state holds it. */
class LoadedAd() {
    /** The preferences and tracker of the graph's loaded-ad store (DeferredTaskInstance case 3). */
    var preferences: android.content.SharedPreferences? = null
    var eventTracker: EventTracker? = null

    constructor(preferences: android.content.SharedPreferences, eventTracker: EventTracker) : this() {
        this.preferences = preferences
        this.eventTracker = eventTracker
    }
}
