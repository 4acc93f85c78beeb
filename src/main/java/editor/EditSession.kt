package editor

import editing.EditorValue

/** A command's working copy of a field's [text] and [selection], with the layout and pending state it reads. */
class EditSession(value: EditorValue, @JvmField val mapping: Any?, @JvmField val layout: Any?, @JvmField val pending: Any?) {
    @JvmField
    var text: String = value.text

    @JvmField
    var selection: Long = value.selection
}
