// Stand-in for Fresco's animated-gif GifImage (native code, not loadable on a JVM): a GIF held as
// the bytes or native memory it was decoded from.
package com.facebook.animated.gif

import decodeoptions.DecodingOptions
import java.nio.ByteBuffer

class GifImage private constructor(val buffer: ByteBuffer?, val nativePointer: Long, val size: Int) {
    companion object {
        /** A GIF from a byte buffer (Fresco's createFromByteBuffer). */
        @JvmStatic
        fun a(buffer: ByteBuffer?, options: DecodingOptions): GifImage = GifImage(buffer, 0, buffer?.remaining() ?: 0)

        /** A GIF from native memory (Fresco's createFromNativeMemory). */
        @JvmStatic
        fun b(nativePointer: Long, size: Int, options: DecodingOptions): GifImage = GifImage(null, nativePointer, size)
    }
}
