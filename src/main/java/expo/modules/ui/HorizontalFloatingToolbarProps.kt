package expo.modules.ui

/**
 * Record filled from JS through HorizontalFloatingToolbarPropsDescriptor (fields in its index order).
 */
data class HorizontalFloatingToolbarProps(
    var variant: HorizontalFloatingToolbarVariant? = HorizontalFloatingToolbarVariant.STANDARD,
    var colors: HorizontalFloatingToolbarColors = HorizontalFloatingToolbarColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
