package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextFontStyle(val value: String) {
    NORMAL("normal"),
    ITALIC("italic"),
}
