package Y9

import com.github.penfeizhou.animation.io.Reader
import java.nio.ByteBuffer

/** A reader whose bytes are read once and kept (shrunk name). */
class CachedReader(reader: Reader) : Reader(java.io.ByteArrayInputStream(ByteArray(0))) {
    private val bytes: ByteArray = reader.readAll()

    /** The bytes, as a buffer. */
    fun a(): ByteBuffer = ByteBuffer.wrap(bytes)

    override fun readAll(): ByteArray = bytes
}
