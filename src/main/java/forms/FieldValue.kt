package forms

import androidx.compose.ui.text.AnnotatedString

/** A text field's content. */
class FieldValue(@JvmField val content: AnnotatedString)
