package expo.modules.ui

/**
 * Record filled from JS through TestIDParamsDescriptor (fields in its index order).
 */
data class TestIDParams(
    var testID: String? = null,
)
