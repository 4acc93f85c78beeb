package selection

import androidx.compose.ui.text.AnnotatedString
import input.OffsetMapping
import text.TextRange

/** A text field's selection: its value, the offset mapping it shows through, and the last applied range. */
class SelectionManager(
    private var value: Value,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val onValueChange: (Value) -> Unit,
) {
    class Value(@JvmField val annotatedString: AnnotatedString, @JvmField val selection: Long)

    @JvmField
    var lastRange: TextRange? = null

    fun getValue(): Value = value

    companion object {
        @JvmStatic
        fun createValue(annotated: AnnotatedString, selection: Long) = Value(annotated, selection)
    }
}
