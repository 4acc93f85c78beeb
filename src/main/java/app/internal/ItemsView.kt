package app.internal

/** A list's item count (or scale factor), observed as an ItemsHolder. */
class ItemsView(factor: Int) : ItemsHolderImpl(factor) {
    var factor: Int
        get() = value
        set(newValue) {
            value = newValue
        }

    fun count(): Int = value
}
