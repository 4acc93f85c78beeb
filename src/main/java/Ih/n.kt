package Ih

/** A pending result (shrunk name): [resolve] settles it with a value. */
fun interface n {
    fun resolve(value: Any?)
}
