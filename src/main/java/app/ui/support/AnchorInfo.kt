package app.ui.support

/** What a tooltip is anchored to: its measured size (packed width and height). */
class AnchorInfo(@JvmField val size: Long)

object AnchorMeasures {
    @JvmStatic
    fun sizeOf(anchor: AnchorInfo): Long = anchor.size
}
