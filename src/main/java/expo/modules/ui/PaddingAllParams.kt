package expo.modules.ui

/**
 * Record filled from JS through PaddingAllParamsBridge (fields in its index order).
 */
data class PaddingAllParams(
    var all: Int = 0,
)
