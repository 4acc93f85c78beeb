package xj

/** Header fields of a request (shrunk name): names and values alternating. */
class Headers(@JvmField val namesAndValues: List<String>)
