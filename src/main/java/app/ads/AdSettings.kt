package app.ads

/** Optional settings of a video ad, one part of a [VideoAdBundle]. No fields are read yet. */
class AdSettings
