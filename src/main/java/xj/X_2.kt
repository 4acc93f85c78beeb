package xj

/** Header fields of a request (shrunk name): names and values alternating. */
class X_2(@JvmField val namesAndValues: List<String>)
