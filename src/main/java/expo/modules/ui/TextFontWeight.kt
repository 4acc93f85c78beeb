package expo.modules.ui

/** Enum read from the JS string [value]. */
enum class TextFontWeight(val value: String) {
    NORMAL("normal"),
    BOLD("bold"),
    W100("100"),
    W200("200"),
    W300("300"),
    W400("400"),
    W500("500"),
    W600("600"),
    W700("700"),
    W800("800"),
    W900("900"),
}
