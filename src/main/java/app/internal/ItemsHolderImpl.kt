package app.internal

/** An ItemsHolder whose value is set with update. */
open class ItemsHolderImpl(initial: Int) : ItemsHolder {
    override var value: Int = initial

    fun update(newValue: Int) {
        value = newValue
    }
}
