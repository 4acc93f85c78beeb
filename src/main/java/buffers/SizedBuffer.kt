package buffers

/** A growable list that starts with room for [capacity] items. */
class SizedBuffer(capacity: Int) {
    @JvmField
    val items = ArrayList<Any?>(capacity)
}
