package editing

/** A change of a text field's selection. */
interface SelectionEvent
