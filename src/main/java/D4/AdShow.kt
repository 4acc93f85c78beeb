package D4

/** A show of an ad: its auction id [a]. */
class AdShow(@JvmField val a: String?)
