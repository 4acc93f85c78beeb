package app.collection

/** A growable array of objects (Compose's MutableVector, whose array is internal to Compose): [content] holds [size] items. */
class ObjectVector(content: Array<out Any?>, @JvmField var size: Int) {
    /** A copy of the array given, typed so that any item fits. */
    @JvmField
    var content: Array<Any?> = arrayOf(*content)

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    operator fun get(index: Int): Any? = content[index]

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }

    fun isEmpty(): Boolean = size == 0

    fun first(): Any? {
        if (size == 0) throw NoSuchElementException("MutableVector is empty.")
        return content[0]
    }
}
