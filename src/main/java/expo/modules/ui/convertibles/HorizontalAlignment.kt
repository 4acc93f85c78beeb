package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class HorizontalAlignment(val value: String) {
    START("start"),
    END("end"),
    CENTER("center"),
}
