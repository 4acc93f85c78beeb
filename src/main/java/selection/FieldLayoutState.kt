package selection

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** The text a field lays out. */
class TextDelegate(@JvmField val text: AnnotatedString?)

/** A field's text layout and where its inner text box sits in the decoration box (packed offset). */
class FieldLayoutProxy(@JvmField val textLayout: TextLayoutResult, @JvmField val innerOffset: Long) {
    /** A point of the decoration box (packed offset) in the inner text box. */
    fun translateDecorationToInner(packed: Long): Long {
        val x = Float.fromBits((packed shr 32).toInt()) - Float.fromBits((innerOffset shr 32).toInt())
        val y = Float.fromBits(packed.toInt()) - Float.fromBits(innerOffset.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A text field's text and, once laid out, its layout. */
class FieldLayoutState(@JvmField val textDelegate: TextDelegate) {
    @JvmField
    var layout: FieldLayoutProxy? = null

    fun layoutResult(): FieldLayoutProxy? = layout
}
