package expo.modules.ui.convertibles

/** Enum read from the JS string [value]. */
enum class HorizontalArrangementDefault(val value: String) {
    START("start"),
    END("end"),
    CENTER("center"),
    SPACE_BETWEEN("spaceBetween"),
    SPACE_AROUND("spaceAround"),
    SPACE_EVENLY("spaceEvenly"),
}
