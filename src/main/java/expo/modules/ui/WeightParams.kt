package expo.modules.ui

/**
 * Record filled from JS through WeightParamsAccessor (fields in its index order).
 */
data class WeightParams(
    var weight: Float = 1f,
)
