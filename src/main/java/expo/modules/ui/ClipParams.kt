package expo.modules.ui

/**
 * Record filled from JS through ClipParamsDescriptor (fields in its index order).
 */
data class ClipParams(
    var shape: BuiltinShapeRecord? = null,
)
