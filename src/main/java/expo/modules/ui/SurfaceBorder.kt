package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through SurfaceBorderPropsAccessor (fields in its index order).
 */
data class SurfaceBorder(
    var width: Float = 1f,
    var color: Color? = null,
)
