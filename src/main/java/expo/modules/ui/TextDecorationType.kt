package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextDecorationType(val value: String) {
    NONE("none"),
    UNDERLINE("underline"),
    LINE_THROUGH("lineThrough"),
}
