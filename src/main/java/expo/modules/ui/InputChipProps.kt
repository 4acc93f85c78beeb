package expo.modules.ui

/**
 * Record filled from JS through InputChipPropsAccessor (fields in its index order).
 */
data class InputChipProps(
    var enabled: Boolean = true,
    var selected: Boolean = false,
    var colors: InputChipColors = InputChipColors(),
    var elevation: Float? = null,
    var border: ChipBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
