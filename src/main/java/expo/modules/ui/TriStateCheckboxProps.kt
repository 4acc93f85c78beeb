package expo.modules.ui

/**
 * Record filled from JS through TriStateCheckboxPropsDescriptor (fields in its index order).
 */
data class TriStateCheckboxProps(
    var state: ToggleableStateValue = ToggleableStateValue.OFF,
    var enabled: Boolean = true,
    var nativeClickable: Boolean = true,
    var colors: CheckboxColors = CheckboxColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
