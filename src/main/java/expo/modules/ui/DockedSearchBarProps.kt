package expo.modules.ui

/**
 * Record filled from JS through DockedSearchBarPropsBridge (fields in its index order).
 */
data class DockedSearchBarProps(
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
