package H

/** A drag's end: its velocity [a] (packed x/y) and whether it is reversed [b]. */
class DragEnd(@JvmField val a: Long, @JvmField val b: Boolean)
