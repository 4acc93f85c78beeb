package expo.modules.ui

/**
 * Record filled from JS through MultiChoiceRowPropsBridge (fields in its index order).
 */
data class MultiChoiceSegmentedButtonRowProps(
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
