package expo.modules.ui

/**
 * Record nested in the Expo UI props; its fields follow the Expo UI module.
 */
data class BuiltinShapeRecord(
    var type: BuiltinShapeType = BuiltinShapeType.RECTANGLE,
    var radius: Float? = null,
    var topStart: Float? = null,
    var topEnd: Float? = null,
    var bottomStart: Float? = null,
    var bottomEnd: Float? = null,
)
