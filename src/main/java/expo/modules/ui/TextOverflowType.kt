package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextOverflowType(val value: String) {
    CLIP("clip"),
    ELLIPSIS("ellipsis"),
    VISIBLE("visible"),
}
