package expo.modules.ui

/**
 * Record filled from JS through SearchBarPropsBinding (fields in its index order).
 */
data class SearchBarProps(
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
