package expo.modules.ui

/**
 * Record filled from JS through RadioButtonPropsAccessor (fields in its index order).
 */
data class RadioButtonProps(
    var selected: Boolean = false,
    var enabled: Boolean = true,
    var clickable: Boolean = true,
    var colors: RadioButtonColors = RadioButtonColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
