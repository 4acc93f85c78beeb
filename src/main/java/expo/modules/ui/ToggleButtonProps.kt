package expo.modules.ui

/**
 * Record filled from JS through ToggleButtonPropsAccessor (fields in its index order).
 */
data class ToggleButtonProps(
    var checked: Boolean = false,
    var enabled: Boolean = true,
    var colors: ToggleButtonColors = ToggleButtonColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
