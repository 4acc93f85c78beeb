package D4

/** A show of an ad (shrunk name): its auction id [a]. */
class a_2(@JvmField val a: String?)
