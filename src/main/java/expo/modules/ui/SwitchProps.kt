package expo.modules.ui

/**
 * Record filled from JS through SwitchPropsBridge (fields in its index order).
 */
data class SwitchProps(
    var value: Boolean = false,
    var enabled: Boolean = true,
    var colors: SwitchColors = SwitchColors(),
    var modifiers: List<Map<String, Any?>> = emptyList(),
)
