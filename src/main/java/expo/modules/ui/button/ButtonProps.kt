package expo.modules.ui.button

import expo.modules.ui.ShapeRecord

/**
 * Record filled from JS through ButtonPropsAccessor (fields in its index order).
 */
data class ButtonProps(
    var colors: ButtonColors = ButtonColors(),
    var enabled: Boolean = true,
    var contentPadding: ContentPaddingRecord? = null,
    var shape: ShapeRecord? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
