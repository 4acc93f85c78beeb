package queues

/** A growable queue of bytes. */
class ByteQueue(initialCapacity: Int) {
    @JvmField
    var data: ByteArray = ByteArray(initialCapacity)
}
