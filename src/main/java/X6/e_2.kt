package X6

/** An image request: its cache key a (shrunk name). */
class e_2(@JvmField val a: Any?)
