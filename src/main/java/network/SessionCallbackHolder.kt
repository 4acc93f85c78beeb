package network

/** A session callback picked by `kind` over `owner`. */
class SessionCallbackHolder(@JvmField val owner: Any?, @JvmField val kind: Int)
