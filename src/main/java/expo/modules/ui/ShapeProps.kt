package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through ShapePropsAccessor (fields in its index order).
 */
data class ShapeProps(
    var cornerRounding: Float = 0.0f,
    var smoothing: Float = 0.0f,
    var verticesCount: Int = 6,
    var innerRadius: Float = 0.0f,
    var radius: Float = 0.0f,
    var cornerRadii: CornerRadii? = null,
    var type: ShapeType = ShapeType.CIRCLE,
    var color: Color? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
