package unit

typealias DensityScale = units.DensityScale

/** An int size packed in a Long (width in the high 32 bits). */
class IntExtent(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isEqual(a: Long, b: Long): Boolean = a == b
    }
}

/** An int point packed in a Long (x in the high 32 bits). */
class IntPoint(@JvmField val packed: Long)
