package expo.modules.ui

/**
 * Record filled from JS through WidthParamsBridge (fields in its index order).
 */
data class WidthParams(
    var width: Int = 0,
)
