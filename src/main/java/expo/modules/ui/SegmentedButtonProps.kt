package expo.modules.ui

/**
 * Record filled from JS through SegmentedButtonPropsAccessor (fields in its index order).
 */
data class SegmentedButtonProps(
    var selected: Boolean = false,
    var checked: Boolean = false,
    var enabled: Boolean = true,
    var colors: SegmentedButtonColors = SegmentedButtonColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
