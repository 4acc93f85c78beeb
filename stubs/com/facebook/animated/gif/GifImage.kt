// Stand-in for Fresco's animated-gif GifImage (native code, not loadable on a JVM): a GIF held as
// the bytes or native memory it was decoded from.
package com.facebook.animated.gif

import decodeoptions.DecodingOptions
import java.nio.ByteBuffer

class GifImage private constructor(val buffer: ByteBuffer?, val nativePointer: Long, val size: Int) {
    /** The bitmap config frames decode to (Fresco's decode bitmap config); null for the default. */
    @JvmField var a: android.graphics.Bitmap.Config? = null

    /** The logical screen width and height from the GIF header (little-endian at bytes 6 and 8). */
    val width: Int get() = headerShort(6)
    val height: Int get() = headerShort(8)

    private fun headerShort(at: Int): Int {
        val b = buffer ?: return 0
        if (b.limit() < at + 2) return 0
        return (b.get(at).toInt() and 0xff) or ((b.get(at + 1).toInt() and 0xff) shl 8)
    }

    companion object {
        /** A GIF from a byte buffer (Fresco's createFromByteBuffer). */
        @JvmStatic
        fun a(buffer: ByteBuffer?, options: DecodingOptions): GifImage = GifImage(buffer, 0, buffer?.remaining() ?: 0)

        /** A GIF from native memory (Fresco's createFromNativeMemory). */
        @JvmStatic
        fun b(nativePointer: Long, size: Int, options: DecodingOptions): GifImage = GifImage(null, nativePointer, size)
    }
}
