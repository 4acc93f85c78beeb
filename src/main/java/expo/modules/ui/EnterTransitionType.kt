package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class EnterTransitionType(val value: String) {
    FADE_IN("fadeIn"),
    SLIDE_IN_HORIZONTALLY("slideInHorizontally"),
    SLIDE_IN_VERTICALLY("slideInVertically"),
    EXPAND_IN("expandIn"),
    EXPAND_HORIZONTALLY("expandHorizontally"),
    EXPAND_VERTICALLY("expandVertically"),
    SCALE_IN("scaleIn"),
}
