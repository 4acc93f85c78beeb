package expo.modules.ui

import android.graphics.Color

/**
 * Record filled from JS through LinearWavyProgressIndicatorPropsAccessor (fields in its index order).
 */
data class LinearWavyProgressIndicatorProps(
    var progress: Float? = null,
    var color: Color? = null,
    var trackColor: Color? = null,
    var stopSize: Float? = null,
    var amplitude: Float? = null,
    var wavelength: Float? = null,
    var waveSpeed: Float? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
