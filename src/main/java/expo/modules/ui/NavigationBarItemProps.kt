package expo.modules.ui

/**
 * Record filled from JS through NavigationBarItemPropsAccessor (fields in its index order).
 */
data class NavigationBarItemProps(
    var selected: Boolean = false,
    var enabled: Boolean = true,
    var alwaysShowLabel: Boolean = true,
    var colors: NavigationBarItemColors = NavigationBarItemColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
