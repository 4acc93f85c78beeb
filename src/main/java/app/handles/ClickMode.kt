package app.handles

/** How a text field's clicks select. */
enum class ClickMode { None, Word, Paragraph }
