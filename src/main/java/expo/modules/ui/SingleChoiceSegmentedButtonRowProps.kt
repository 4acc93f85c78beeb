package expo.modules.ui

/**
 * Record filled from JS through SegmentedRowPropsBridge (fields in its index order).
 */
data class SingleChoiceSegmentedButtonRowProps(
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
