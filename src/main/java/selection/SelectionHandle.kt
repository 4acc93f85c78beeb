package selection

/** The selection handle being dragged. */
enum class SelectionHandle { CURSOR, START, END }
