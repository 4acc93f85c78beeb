package Ih

/** A pending result: [resolve] settles it with a value. */
fun interface PendingValue {
    fun resolve(value: Any?)
}
