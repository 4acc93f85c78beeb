package fields

/** A text field's value: one class, app.textfield.FieldValue. */
typealias FieldValue = app.textfield.FieldValue

class FieldState(private var value: FieldValue) {
    fun currentValue(): FieldValue = value
}

/** A text field's selection, as its context menu reads it. */
class FieldSelectionManager(val state: FieldState, private val editable: Boolean) {
    var menuState: Any? = null

    fun isEditable(): Boolean = editable
}
