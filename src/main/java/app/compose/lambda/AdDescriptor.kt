package app.compose.lambda

/** Describes the ad of an [app.ads.VideoAdBundle]. No fields are read yet. */
class AdDescriptor
