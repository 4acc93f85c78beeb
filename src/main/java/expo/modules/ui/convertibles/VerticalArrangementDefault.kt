package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class VerticalArrangementDefault(val value: String) {
    TOP("top"),
    BOTTOM("bottom"),
    CENTER("center"),
    SPACE_BETWEEN("spaceBetween"),
    SPACE_AROUND("spaceAround"),
    SPACE_EVENLY("spaceEvenly"),
}
