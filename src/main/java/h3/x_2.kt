package h3

/** A DRM request's successful response (shrunk name). */
class x_2(@JvmField val response: g5.e_2)
