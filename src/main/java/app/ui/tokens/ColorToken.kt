package app.ui.tokens

/** Material color roles the Expo UI views fall back to. */
enum class ColorToken {
    BADGE_CONTAINER,
}
