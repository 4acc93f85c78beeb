package app.ads

/** The Open Measurement manager a [VastTrackingParams] carries. No members are called yet. */
interface OmManager
