package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class ToggleableStateValue(val value: String) {
    ON("on"),
    OFF("off"),
    INDETERMINATE("indeterminate"),
}
