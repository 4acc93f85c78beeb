package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class BuiltinShapeType(val value: String) {
    RECTANGLE("rectangle"),
    CIRCLE("circle"),
    ROUNDED_CORNER("roundedCorner"),
    CUT_CORNER("cutCorner"),
}
