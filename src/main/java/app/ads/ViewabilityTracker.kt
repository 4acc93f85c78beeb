package app.ads

/** Tracks whether an ad's view is viewable. No members are called yet. */
interface ViewabilityTracker
