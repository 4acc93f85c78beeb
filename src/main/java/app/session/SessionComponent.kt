package app.session

/** The SDK session's component of the given kind (DeferredTaskInstance case 6 makes kind 7). */
class SessionComponent(@JvmField val kind: Int)
