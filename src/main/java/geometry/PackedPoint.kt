package geometry

/** A point, x and y packed in a Long as Compose packs offsets. */
class PackedPoint(@JvmField val packed: Long)
