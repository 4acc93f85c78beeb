package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class FlingBehaviorType(val value: String) {
    SINGLE_ADVANCE("singleAdvance"),
    NO_SNAP("noSnap"),
}
