package pointer

/** One pointer's state in an event. */
class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean)
