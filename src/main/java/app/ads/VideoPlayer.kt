package app.ads

/** The video player a [VideoPreCachingModel] names. Nothing reads it yet. */
class VideoPlayer
