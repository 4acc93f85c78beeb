package input

import editing.EditBuffer

/** An edit applied to a text field's buffer. */
fun interface BufferEdit {
    fun applyTo(buffer: EditBuffer)
}
