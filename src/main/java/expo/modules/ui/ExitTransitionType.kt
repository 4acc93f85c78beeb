/*
 * Names the exit animations a transition record can pick, each matched by its JS string;
 * ExitTransitionRecord defaults to FADE_OUT.
 */
package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class ExitTransitionType(val value: String) {
    FADE_OUT("fadeOut"),
    SLIDE_OUT_HORIZONTALLY("slideOutHorizontally"),
    SLIDE_OUT_VERTICALLY("slideOutVertically"),
    SHRINK_OUT("shrinkOut"),
    SHRINK_HORIZONTALLY("shrinkHorizontally"),
    SHRINK_VERTICALLY("shrinkVertically"),
    SCALE_OUT("scaleOut"),
}
