package text

/** A text field's edit state with batched changes and their observers. */
class BatchState(@JvmField var offsetMap: Any?) {
    @JvmField var depth: Int = 0
    @JvmField val listeners: Any? = vector.ObjectVector(arrayOfNulls(16), 0)
    @JvmField var text: CharSequence = ""

    fun size(): Int = text.length

    fun endBatch() {
        depth--
    }
}
