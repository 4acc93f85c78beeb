package callbacks

/** One of the shared value callbacks, by kind (25 to 29); nothing calls them yet. */
class ValueCallback(@JvmField val kind: Int)
