package expo.modules.ui

/**
 * Record filled from JS through DefaultMinSizePropsAccessor (fields in its index order).
 */
data class DefaultMinSizeParams(
    var minWidth: Float? = null,
    var minHeight: Float? = null,
)
