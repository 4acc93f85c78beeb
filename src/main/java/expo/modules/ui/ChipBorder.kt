package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ChipBorderAccessor (fields in its index order).
 */
class ChipBorder {
    var width: Float = 1f
    var color: Color? = null
}
