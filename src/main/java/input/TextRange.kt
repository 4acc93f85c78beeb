package input

import java.text.BreakIterator

/** A text field's text. */
class TextBuffer(@JvmField val text: CharSequence)

/**
 * A text field's text with its selection, packed as Compose packs a TextRange (start in the high 32
 * bits, end, the cursor, in the low 32). The offsets are null where there is no boundary.
 */
class TextRange(@JvmField val buffer: TextBuffer, @JvmField val selection: Long) {
    private val cursor: Int get() = (selection and 0xffffffffL).toInt()

    private fun words() = BreakIterator.getWordInstance().apply { setText(buffer.text.toString()) }

    fun previousWordOffset(): Int? = if (cursor <= 0) null else words().preceding(cursor).takeIf { it != BreakIterator.DONE }

    fun nextWordOffset(): Int? = if (cursor >= buffer.text.length) null else words().following(cursor).takeIf { it != BreakIterator.DONE }

    fun lineStartOffset(): Int? = if (cursor <= 0) null else buffer.text.lastIndexOf('\n', cursor - 1) + 1

    fun lineEndOffset(): Int? =
        if (cursor >= buffer.text.length) null else buffer.text.indexOf('\n', cursor).let { if (it < 0) buffer.text.length else it }
}
