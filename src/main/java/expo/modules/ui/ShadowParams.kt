package expo.modules.ui

/**
 * Record filled from JS through ShadowParamsDescriptor (fields in its index order).
 */
data class ShadowParams(
    var elevation: Int = 0,
)
