package app.ads

/** Tracks one load request ([LoadParams.tracker]). Nothing reads it yet. */
class RequestTracker
