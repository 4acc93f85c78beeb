package N0

import androidx.collection.FloatFloatPair

/** graphics-shapes' Point helpers: a point is an androidx.collection.FloatFloatPair packed in a Long. */
object Points {
    /** Whether two packed points are equal. */
    @JvmStatic
    fun b(point: Long, other: Long): Boolean = point == other

    /** The packed point as FloatFloatPair writes it, e.g. "(1.0, 2.0)". */
    @JvmStatic
    fun h(point: Long): String = FloatFloatPair(Float.fromBits((point ushr 32).toInt()), Float.fromBits(point.toInt())).toString()
}
