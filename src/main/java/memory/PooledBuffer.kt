package memory

import java.nio.ByteBuffer

/** Pooled bytes: a byte buffer, or native memory at a pointer. */
interface PooledBuffer {
    fun byteBuffer(): ByteBuffer?

    fun nativePointer(): Long

    fun size(): Int
}
