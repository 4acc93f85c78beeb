package app.ads

/** Tracks the ad SDK's events. No members are called yet. */
interface EventTracker : EventTrackerApi
