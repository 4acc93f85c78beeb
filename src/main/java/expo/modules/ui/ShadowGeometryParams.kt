package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ShadowGeometryParamsAccessor (fields in its index order).
 */
data class ShadowGeometryParams(
    var shape: BuiltinShapeRecord? = null,
    var radius: Float = 0f,
    var spread: Float = 0f,
    var color: Color? = null,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var alpha: Float = 1f,
)
