package textinput

/** A text field's text and selection: Compose's TextFieldValue. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
