package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class VerticalAlignment(val value: String) {
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center"),
}
