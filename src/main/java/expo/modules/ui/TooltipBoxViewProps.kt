package expo.modules.ui

/**
 * Record filled from JS through TooltipBoxViewPropsAccessor (fields in its index order).
 */
data class TooltipBoxViewProps(
    var isPersistent: Boolean = false,
    var hasAction: Boolean? = null,
    var enableUserInput: Boolean = true,
    var focusable: Boolean = false,
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
