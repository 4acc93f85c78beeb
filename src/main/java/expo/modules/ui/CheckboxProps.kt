package expo.modules.ui

/**
 * Record filled from JS through CheckboxPropsAccessor (fields in its index order).
 */
data class CheckboxProps(
    var value: Boolean = false,
    var enabled: Boolean = true,
    var nativeClickable: Boolean = true,
    var colors: CheckboxColors = CheckboxColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
