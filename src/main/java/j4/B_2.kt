package j4

/** An ad click error (shrunk name): its code [b]. */
class B_2(@JvmField val b: Any?)
