package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextLineBreakType(val value: String) {
    SIMPLE("simple"),
    HEADING("heading"),
    PARAGRAPH("paragraph"),
}
