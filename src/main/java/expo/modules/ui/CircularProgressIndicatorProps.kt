package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through CircularProgressIndicatorPropsAccessor (fields in its index order).
 */
data class CircularProgressIndicatorProps(
    var progress: Float? = null,
    var color: Color? = null,
    var trackColor: Color? = null,
    var strokeWidth: Float? = null,
    var strokeCap: String? = null,
    var gapSize: Float? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
