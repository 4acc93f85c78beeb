package app.ads

/** The tracker type [TrackingEventSender] exposes; every [EventTracker] is one. */
interface EventTrackerApi
