package buffers

/** A growable list of values, [size] of them in use. */
class Buffer(capacity: Int) {
    @JvmField
    var items = arrayOfNulls<Any?>(capacity)

    @JvmField
    var size = 0
}
