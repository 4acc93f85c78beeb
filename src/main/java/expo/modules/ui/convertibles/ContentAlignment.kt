/*
 * Holds the nine two-axis positions, named as AlignmentType's first nine;
 * PullToRefreshBoxProps.contentAlignment takes one and defaults to null.
 */
package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class ContentAlignment(val value: String) {
    TOP_START("topStart"),
    TOP_CENTER("topCenter"),
    TOP_END("topEnd"),
    CENTER_START("centerStart"),
    CENTER("center"),
    CENTER_END("centerEnd"),
    BOTTOM_START("bottomStart"),
    BOTTOM_CENTER("bottomCenter"),
    BOTTOM_END("bottomEnd"),
}
