package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class FloatingToolbarExitAlwaysScrollBehavior(val value: String) {
    TOP("top"),
    BOTTOM("bottom"),
    START("start"),
    END("end"),
}
