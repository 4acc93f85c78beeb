package expo.modules.ui.textfield

/** Enum read from the JS string [value]. */
enum class TextFieldVariant(val value: String) {
    FILLED("filled"),
    OUTLINED("outlined"),
}
