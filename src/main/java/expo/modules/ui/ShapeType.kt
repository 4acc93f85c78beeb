package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class ShapeType(val value: String) {
    STAR("star"),
    PILL_STAR("pillStar"),
    PILL("pill"),
    CIRCLE("circle"),
    RECTANGLE("rectangle"),
    POLYGON("polygon"),
    ROUNDED_CORNER("roundedCorner"),
}
