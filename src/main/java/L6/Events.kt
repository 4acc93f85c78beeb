package L6

/** An ad click (shrunk name): its auction id [b]. */
class a0_2(@JvmField val b: String?)

/** An ad's expiry (shrunk name): its reason [b]. */
class b0_2(@JvmField val b: Any?)

/** An ad impression (shrunk name): its auction id [a]. */
class c0_2(@JvmField val a: String?)

/** An ad show error code (shrunk name). */
class d0_2(@JvmField val code: String)

/** An ad load error code (shrunk name). */
class a_2(@JvmField val code: String)
