package app.collection

/** A growable list of ints; [content] holds them in its first [size] places. */
class IntArrayList(capacity: Int) {
    @JvmField
    var content = IntArray(capacity)

    @JvmField
    var size = 0

    fun ensureCapacity(capacity: Int) {
        if (content.size < capacity) content = content.copyOf(maxOf(capacity, content.size * 3 / 2))
    }

    fun add(element: Int): Boolean {
        ensureCapacity(size + 1)
        content[size++] = element
        return true
    }
}
