package expo.modules.ui

import expo.modules.ui.convertibles.ContentAlignment

/**
 * Record filled from JS through MaskViewPropsAccessor (fields in its index order).
 */
data class MaskViewProps(
    var alignment: ContentAlignment = ContentAlignment.CENTER,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
