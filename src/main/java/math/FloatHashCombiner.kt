package math

object FloatHashCombiner {
    /** [value]'s hash added to [hash], times [multiplier]. */
    @JvmStatic
    fun combine(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

    /** The point [fraction] of the way from [start] to [end], plus [offset] less [start] (as lerp when offset is start). */
    fun interpolate(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset
}
