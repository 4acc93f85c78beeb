package expo.modules.ui

/**
 * Record filled from JS through ContentPaddingDescriptor (fields in its index order).
 */
data class ContentPadding(
    var start: Int = 0,
    var top: Int = 0,
    var end: Int = 0,
    var bottom: Int = 0,
)
