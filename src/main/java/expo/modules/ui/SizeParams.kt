package expo.modules.ui

/**
 * Record filled from JS through SizeParamsBridge (fields in its index order).
 */
data class SizeParams(
    var width: Int = 0,
    var height: Int = 0,
)
