package app.ui.support

/** Material3's sheet state and values, and its time picker state, under the names DispatchingTask uses. */
typealias SheetController = androidx.compose.material3.SheetState
typealias SheetPosition = androidx.compose.material3.SheetValue
typealias TimeSelection = androidx.compose.material3.TimePickerState

/** What a tooltip is anchored to: its measured size (packed width and height). */
class AnchorInfo(@JvmField val size: Long)

object AnchorMeasures {
    @JvmStatic
    fun sizeOf(anchor: AnchorInfo): Long = anchor.size
}
