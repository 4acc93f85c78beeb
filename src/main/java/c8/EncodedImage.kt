package c8

import java.io.Closeable

/** An encoded image over a reference it keeps (shrunk name). */
class EncodedImage(@JvmField val ref: Closeable) : Closeable {
    override fun close() {}
}
