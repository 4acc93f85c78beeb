package y1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Compose's TextFieldValue under the shrunk files' name: [a] its text, [b] its selection packed (t1.PackedTextRange), [c] its composition. */
typealias x_2 = TextFieldValue

val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = t1.PackedTextRange.b(selection.start, selection.end)
val TextFieldValue.c: TextRange? get() = composition

fun x_2(text: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()), composition)
