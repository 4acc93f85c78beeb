package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class CompositingStrategyType(val value: String) {
    AUTO("auto"),
    OFFSCREEN("offscreen"),
    MODULATE("modulate"),
}
