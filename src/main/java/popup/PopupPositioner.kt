package popup

import units.LayoutDir
import units.PixelBounds

/** Where a popup goes, as x in the upper and y in the lower 32 bits. */
interface PopupPositioner {
    fun calculatePosition(anchorBounds: PixelBounds, windowSize: Long, layoutDirection: LayoutDir, contentSize: Long): Long
}
