package expo.modules.ui

/**
 * Record filled from JS through ClickableParamsDescriptor (fields in its index order).
 */
data class ClickableParams(
    var indication: Boolean = true,
)
