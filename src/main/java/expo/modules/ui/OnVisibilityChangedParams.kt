package expo.modules.ui

/**
 * Record filled from JS through OnVisibilityChangedParamsBridge (fields in its index order).
 */
data class OnVisibilityChangedParams(
    var minDurationMs: Long = 0,
    var minFractionVisible: Float = 1f,
)
