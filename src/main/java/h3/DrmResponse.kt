package h3

/** A DRM request's successful response (shrunk name). */
class DrmResponse(@JvmField val response: g5.LoadResponse)
