package app.textfield

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.modes.SelectionMode
import app.selection.SelectionController
import textfield.TextSource
import textvalue.TextSnapshot

/** What sets a text field's minimum height. */
class HeightHolder(@JvmField val minHeight: State<Dp>)

/** A text field value (Compose's legacy TextFieldValue): the selection packed (start high, end low) and the text. */
class FieldValue(@JvmField val selection: Long, @JvmField val annotated: AnnotatedString) {
    /** The plain text, as the context menu reads it. */
    val text: String get() = annotated.text

    /** The text, as the selection gestures read it. */
    val content: AnnotatedString get() = annotated
}

/** A text field's value callback. */
class FieldState(@JvmField val onValueChange: (TextFieldValue) -> Unit)

/** A text field (legacy value form) as its selection lambda drives it. */
class TextFieldController(
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val editable: Boolean,
    @JvmField val value: FieldValue,
    @JvmField val selectionController: SelectionController,
    @JvmField val state: FieldState,
)

/** A text field state's text: the source and what is shown. */
interface TextStateHolder {
    val source: TextSource

    fun visualSnapshot(): TextSnapshot

    fun setSelectionRaw(range: TextRange)

    fun setSelection(range: TextRange)
}

/** Which selection a text field shows. */
fun interface SelectionState {
    fun updateMode(mode: SelectionMode)
}

/** A text field (state form) as its selection lambda drives it. */
class TextFieldSession(@JvmField val textState: TextStateHolder, @JvmField val enabled: Boolean, @JvmField val selectionState: SelectionState)
