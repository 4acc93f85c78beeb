package expo.modules.ui

/**
 * Record filled from JS through RotateParamsBinding (fields in its index order).
 */
data class RotateParams(
    var degrees: Float = 0f,
)
