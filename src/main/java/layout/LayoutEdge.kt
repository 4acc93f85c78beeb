package layout

/** The edges a layout value can be set for, in the slot order computeLayoutRect reads. */
enum class LayoutEdge {
    ALL,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    START,
    END,
    HORIZONTAL,
    VERTICAL,
    BLOCK_START,
    BLOCK_END,
    BLOCK
}
