package app.ads

/** The layout of a video ad, one part of a [VideoAdBundle]. No fields are read yet. */
class VideoLayout
