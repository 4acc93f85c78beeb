package Cb

/** A set of int flags (shrunk name); [a] adds one. */
class f_2(initial: Int) {
    @JvmField
    var flags = initial

    fun a(value: Int) {
        flags = flags or value
    }
}
