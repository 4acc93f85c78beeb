package expo.modules.ui

/**
 * Record filled from JS through SemanticsParamsDescriptor (fields in its index order).
 */
data class SemanticsParams(
    var contentType: String? = null,
    var contentDescription: String? = null,
)
