package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class HorizontalFloatingToolbarVariant(val value: String) {
    STANDARD("standard"),
    VIBRANT("vibrant"),
}
