package C5

/** A handler's options (shrunk name). */
class i_2(@JvmField val options: Map<String, Any?>)
