package vector

/** A growable array of [size] items (Compose's MutableVector). */
class ObjectVector<T>(@JvmField var content: Array<T?>, @JvmField var size: Int) {
    fun add(item: T) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
    }

    operator fun get(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return content[index] as T
    }
}
