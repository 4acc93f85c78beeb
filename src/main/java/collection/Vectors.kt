package collection

/** A growable array of objects: [content] holds [size] items. */
class ObjectVector(@JvmField var content: Array<Any?>, @JvmField var size: Int) {
    fun isEmpty(): Boolean = size == 0

    fun first(): Any? {
        if (size == 0) throw NoSuchElementException("MutableVector is empty.")
        return content[0]
    }
}

/** A list view over a vector. */
class VectorList(@JvmField val vector: Any)
