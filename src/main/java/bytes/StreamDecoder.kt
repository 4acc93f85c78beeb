package bytes

import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.charset.Charset

/** Reads a stream as text through a byte buffer that can go back to the pool. */
class StreamDecoder(stream: InputStream, charset: Charset) : InputStreamReader(stream, charset) {
    @JvmField
    val buffer: ByteBuffer = ByteBuffer.allocate(8192)
}
