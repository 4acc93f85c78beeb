package app.ads

/** Holds tracking events until they are sent. No members are called yet. */
class TrackingEventCache
