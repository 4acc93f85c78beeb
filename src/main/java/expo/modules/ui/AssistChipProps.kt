package expo.modules.ui

/**
 * Record filled from JS through AssistChipPropsDescriptor (fields in its index order).
 */
data class AssistChipProps(
    var enabled: Boolean = true,
    var colors: AssistChipColors = AssistChipColors(),
    var elevation: Float? = null,
    var border: ChipBorder? = null,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
