package expo.modules.ui

/**
 * Record filled from JS through SuggestionChipPropsAccessor (fields in its index order).
 */
data class SuggestionChipProps(
    var enabled: Boolean = true,
    var colors: SuggestionChipColors = SuggestionChipColors(),
    var elevation: Float? = null,
    var border: ChipBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
