package Cb

/** A set of int flags; [a] adds one. */
class IntFlags(initial: Int) {
    @JvmField
    var flags = initial

    fun a(value: Int) {
        flags = flags or value
    }
}
