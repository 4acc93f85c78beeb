package expo.modules.ui

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class ShapeRecord(
    var cornerRounding: Float = 0.0f,
    var smoothing: Float = 0.0f,
    var verticesCount: Int = 6,
    var innerRadius: Float = 0.0f,
    var radius: Float = 0.0f,
    var cornerRadii: CornerRadii? = null,
    var type: ShapeType = ShapeType.CIRCLE,
)
