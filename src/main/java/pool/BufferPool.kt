/*
 * Keeps released byte arrays and reuses the first one big enough before it allocates a new one.
 */
package pool

/** Byte buffers kept for reuse. */
class BufferPool {
    private val free = ArrayDeque<ByteArray>()

    /**
     * A reused buffer can be larger than asked: get(100) may return a released 256-byte array.
     */
    @Synchronized
    fun get(size: Int): ByteArray = free.firstOrNull { it.size >= size }?.also { free.remove(it) } ?: ByteArray(size)

    @Synchronized
    fun release(buffer: ByteArray) {
        free.addLast(buffer)
    }
}
