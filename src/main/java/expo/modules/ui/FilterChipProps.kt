package expo.modules.ui

/**
 * Record filled from JS through FilterChipPropsAccessor (fields in its index order).
 */
data class FilterChipProps(
    var selected: Boolean = false,
    var enabled: Boolean = true,
    var colors: FilterChipColors = FilterChipColors(),
    var elevation: Float? = null,
    var border: ChipBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
