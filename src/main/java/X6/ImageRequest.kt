package X6

/** An image request: its cache key a (shrunk name). */
class ImageRequest(@JvmField val a: Any?)
