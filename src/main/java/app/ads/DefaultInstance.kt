package app.ads

/** What [DefaultInstanceFactory] makes, one per call. Nothing reads it yet. */
class DefaultInstance
