/*
 * Maps the JS typography names to fifteen constants, in five groups of three, and TextProps
 * carries one as its optional typography.
 */
package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TypographyStyle(val value: String) {
    /**
     * Within each group the order is always large, medium, small.
     */
    DISPLAY_LARGE("displayLarge"),
    DISPLAY_MEDIUM("displayMedium"),
    DISPLAY_SMALL("displaySmall"),
    HEADLINE_LARGE("headlineLarge"),
    HEADLINE_MEDIUM("headlineMedium"),
    HEADLINE_SMALL("headlineSmall"),
    TITLE_LARGE("titleLarge"),
    TITLE_MEDIUM("titleMedium"),
    TITLE_SMALL("titleSmall"),
    BODY_LARGE("bodyLarge"),
    BODY_MEDIUM("bodyMedium"),
    BODY_SMALL("bodySmall"),
    LABEL_LARGE("labelLarge"),
    LABEL_MEDIUM("labelMedium"),
    LABEL_SMALL("labelSmall"),
}
