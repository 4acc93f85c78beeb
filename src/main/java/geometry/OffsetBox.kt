package geometry

/** A packed offset (Compose's Offset) boxed. */
class OffsetBox(@JvmField val packed: Long)
