package buffers

/** A text field's editable text. */
class GapTextBuffer(text: String) {
    private val builder = StringBuilder(text)

    fun length(): Int = builder.length

    /** Replaces [start] until [end] with [text]. */
    fun replace(start: Int, end: Int, text: String) {
        builder.replace(start, end, text)
    }

    override fun toString(): String = builder.toString()
}
