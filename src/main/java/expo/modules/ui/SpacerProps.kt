package expo.modules.ui

/**
 * Record filled from JS through SpacerPropsAccessor (fields in its index order).
 */
data class SpacerProps(
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
