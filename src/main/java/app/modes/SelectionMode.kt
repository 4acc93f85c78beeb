package app.modes

/** Whether a text field shows a selection. */
enum class SelectionMode { None, Selection, Cursor }
