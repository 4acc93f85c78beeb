package legacytext

/** Which handle of a text selection is dragged. */
enum class DragHandle { Cursor, SelectionStart, SelectionEnd }
