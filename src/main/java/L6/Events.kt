package L6

/** An ad click (shrunk name): its auction id [b]. */
class ClickEvent(@JvmField val b: String?)

/** An ad's expiry (shrunk name): its reason [b]. */
class ExpireEvent(@JvmField val b: Any?)

/** An ad impression (shrunk name): its auction id [a]. */
class ImpressionEvent(@JvmField val a: String?)

/** An ad show error code (shrunk name). */
class ShowError(@JvmField val code: String)

/** An ad load error code (shrunk name). */
class LoadError(@JvmField val code: String)
