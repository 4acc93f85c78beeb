package app.ui.support

/** An event carrying the new int value of a control. */
data class ValueChangeEvent(
    var value: Int = 0,
)
