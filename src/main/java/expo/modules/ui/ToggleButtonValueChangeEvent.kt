package expo.modules.ui

/**
 * Record filled from JS through ToggleButtonValueChangeEventDescriptor (fields in its index order).
 */
data class ToggleButtonValueChangeEvent(
    var checked: Boolean = false,
)
