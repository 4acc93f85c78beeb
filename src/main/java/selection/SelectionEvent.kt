package selection

/** The saver of a selection's value: convert restores a saved value (as it was saved). */
object SelectionEvent {
    class Saver(@JvmField val convert: (Any?) -> Any?)

    @JvmField
    val saver = Saver { it }
}
