package expo.modules.ui.button

/** Enum read from the JS string [value]. */
enum class FloatingActionButtonVariant(val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    EXTENDED("extended"),
}
