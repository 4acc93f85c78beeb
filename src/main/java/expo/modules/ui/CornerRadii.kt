package expo.modules.ui

/**
 * Record filled from JS through CornerRadiiDescriptor (fields in its index order).
 */
data class CornerRadii(
    var topStart: Float = 0f,
    var topEnd: Float = 0f,
    var bottomStart: Float = 0f,
    var bottomEnd: Float = 0f,
)
