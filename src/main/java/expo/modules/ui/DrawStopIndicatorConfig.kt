package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through DrawStopIndicatorConfigDescriptor (fields in its index order).
 */
class DrawStopIndicatorConfig {
    var color: Color? = null
    var strokeCap: String? = null
    var stopSize: Float? = null
}
