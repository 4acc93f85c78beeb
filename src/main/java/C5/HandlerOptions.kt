package C5

/** A handler's options. */
class HandlerOptions(@JvmField val options: Map<String, Any?>)
