package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class ExpoColorScheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
}
