package expo.modules.ui.convertibles

import android.graphics.Color
import expo.modules.ui.BuiltinShapeRecord

/**
 * Record filled from JS through GraphicsLayerParamsBinder (fields in its index order).
 */
data class GraphicsLayerParams(
    var cameraDistance: Float = 8f,
    var transformOriginX: Float = 0.5f,
    var transformOriginY: Float = 0.5f,
    var clip: Boolean = false,
    var shape: BuiltinShapeRecord? = null,
    var ambientShadowColor: Color? = null,
    var spotShadowColor: Color? = null,
    var compositingStrategy: CompositingStrategyType? = null,
)
