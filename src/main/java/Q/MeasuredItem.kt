package Q

/**
 * A measured lazy-list item (Compose keeps its own internal): [c] its placeables, [l] their offsets
 * (two ints each), [n] the main-axis layout size (Int.MIN_VALUE until positioned), [d] the visual offset
 * (packed), [i] reverse layout, [j] vertical.
 */
@Suppress("ClassName")
class MeasuredItem(
    @JvmField val c: List<Any?>,
    @JvmField val l: IntArray,
    @JvmField var n: Int,
    @JvmField val d: Long,
    @JvmField val i: Boolean,
    @JvmField val j: Boolean,
)
