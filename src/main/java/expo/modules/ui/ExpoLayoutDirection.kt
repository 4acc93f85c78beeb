package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class ExpoLayoutDirection(val value: String) {
    LeftToRight("leftToRight"),
    RightToLeft("rightToLeft"),
}
