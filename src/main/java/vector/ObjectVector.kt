package vector

/** A growable array of [size] items (Compose's MutableVector). */
class ObjectVector(content: Array<out Any?>, @JvmField var size: Int) {
    @JvmField
    var content: Array<Any?> = arrayOf(*content)

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    operator fun get(index: Int): Any? = content[index]

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
