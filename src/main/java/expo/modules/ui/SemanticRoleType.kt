package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class SemanticRoleType(val value: String) {
    CHECKBOX("checkbox"),
    RADIO_BUTTON("radioButton"),
    SWITCH("switch"),
    TAB("tab"),
}
