package J6

/** An asset collection load of the ad SDK (shrunk name) through [e]. */
class f_2(@JvmField val e: Any?)
