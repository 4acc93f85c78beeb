package math

object FloatHashCombiner {
    /** The point [fraction] of the way from [start] to [end], plus [offset] less [start] (as lerp when offset is start). */
    fun interpolate(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset
}
