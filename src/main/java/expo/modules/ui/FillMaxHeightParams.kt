package expo.modules.ui

/**
 * Record filled from JS through FillMaxHeightParamsDescriptor (fields in its index order).
 */
data class FillMaxHeightParams(
    var fraction: Float = 1.0f,
)
