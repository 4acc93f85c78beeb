package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through BorderParamsAccessor (fields in its index order).
 */
data class BorderParams(
    var borderWidth: Int = 1,
    var borderColor: Color? = null,
)
