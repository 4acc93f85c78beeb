package expo.modules.ui

/**
 * Record filled from JS through BlurParamsAccessor (fields in its index order).
 */
data class BlurParams(
    var radius: Int = 0,
)
