package editing

import androidx.compose.ui.text.TextRange
import buffers.GapTextBuffer

/** A text field's text as edit commands change it: content, selection and the composing span, if any. */
class EditBuffer(text: String, @JvmField var selectionStart: Int, @JvmField var selectionEnd: Int) {
    @JvmField
    val content = GapTextBuffer(text)

    @JvmField
    var compositionStart = -1

    @JvmField
    var compositionEnd = -1

    /** The composing span, null when nothing is being composed. */
    fun composition(): TextRange? = if (compositionStart == -1) null else TextRange(compositionStart, compositionEnd)

    override fun toString(): String = content.toString()
}
