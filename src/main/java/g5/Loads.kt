package g5

/** An ad load (shrunk name): its auction id [a]. */
class t_2(@JvmField val a: Any?)

/** An ad load error (shrunk name): its code [b]. */
class k_2(@JvmField val b: Any?)
