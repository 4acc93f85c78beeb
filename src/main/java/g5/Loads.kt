package g5

/** An ad load (shrunk name): its auction id [a]. */
class AdLoad(@JvmField val a: Any?)

/** An ad load error (shrunk name): its code [b]. */
class AdLoadError(@JvmField val b: Any?)
