package state

/** A value that is read ([getValue]) as it changes. */
open class ObservableValue(@Volatile protected var current: Any?) {
    fun getValue(): Any? = current
}

/** A value that is also set. */
class MutableValue(initial: Any?) : ObservableValue(initial) {
    fun setValue(value: Any?) {
        current = value
    }
}
