package layout

/** A text field's layout result. */
class LayoutResult
