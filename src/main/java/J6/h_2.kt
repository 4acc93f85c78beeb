package J6

/** A second asset collection load of the ad SDK (shrunk name) through [e]. */
class h_2(@JvmField val e: Any?)
