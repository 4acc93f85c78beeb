package forms

/** A text field's value: one class, app.textfield.FieldValue. */
typealias FieldValue = app.textfield.FieldValue
