package app.events

/** A text field's value (text, selection, composition): Compose's TextFieldValue. */
typealias SelectionEvent = androidx.compose.ui.text.input.TextFieldValue
