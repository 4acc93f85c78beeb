package builders

/** Collects single items and whole arrays, in order, into items. */
class ArrayBuilder(size: Int) {
    @JvmField
    val items = ArrayList<Any?>(size)

    fun add(item: Any?) {
        items.add(item)
    }

    fun addAll(array: Array<out Any?>) {
        items.addAll(array)
    }
}
