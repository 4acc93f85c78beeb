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

    /** The handle being dragged and where the drag is (a packed offset), while a drag goes on. */
    @JvmField
    val draggingHandle = androidx.compose.runtime.mutableStateOf<legacytext.DragHandle?>(null)

    @JvmField
    var dragPosition: units.PackedOffset? = null

    /** The field's text and layout, once laid out. */
    @JvmField
    var state: FieldLayoutState? = null

    fun getValue(): Value = value

    fun currentValue(): Value = value

    fun currentDragPosition(): units.PackedOffset? = dragPosition

    /** The text as shown (after its transformation). */
    fun transformedText(): AnnotatedString? = state?.textDelegate?.text

    companion object {
        @JvmStatic
        fun createValue(annotated: AnnotatedString, selection: Long) = Value(annotated, selection)
    }
}
