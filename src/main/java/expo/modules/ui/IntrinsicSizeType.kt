package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class IntrinsicSizeType(val value: String) {
    MIN("min"),
    MAX("max"),
}
