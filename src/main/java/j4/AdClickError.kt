package j4

/** An ad click error (shrunk name): its code [b]. */
class AdClickError(@JvmField val b: Any?)
