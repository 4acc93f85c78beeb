package H

/** A drag's end (shrunk name): its velocity [a] (packed x/y) and whether it is reversed [b]. */
class S_2(@JvmField val a: Long, @JvmField val b: Boolean)
