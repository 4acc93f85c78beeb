package app.ads

/** The data of a video ad, one part of a [VideoAdBundle]. No fields are read yet. */
class VideoAdData
