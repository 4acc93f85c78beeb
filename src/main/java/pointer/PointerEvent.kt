package pointer

/** A pointer event of a type (4 the pointer entered, 5 it left). */
class PointerEvent(@JvmField val type: Int)
