package stackheader

/** The native stack header's kinds: a small toolbar, or a medium or large collapsing title. */
enum class StackHeaderType {
    SMALL,
    MEDIUM,
    LARGE,
}
