package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextAlignType(val value: String) {
    LEFT("left"),
    RIGHT("right"),
    CENTER("center"),
    JUSTIFY("justify"),
    START("start"),
    END("end"),
}
