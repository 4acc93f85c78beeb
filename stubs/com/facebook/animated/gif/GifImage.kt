// Stand-in for Fresco's animated-gif GifImage: animated-gif is served, but GifImage decodes in native
// code (its JNI library) that does not load on the JVM. Here a GIF is held as the bytes or native memory
// it was decoded from.
package com.facebook.animated.gif

import decodeoptions.DecodingOptions
import java.nio.ByteBuffer

class GifImage private constructor(val buffer: ByteBuffer?, val nativePointer: Long, val size: Int) {
    /** The bitmap config frames decode to (Fresco's decode bitmap config); null for the default. */
    @JvmField var a: android.graphics.Bitmap.Config? = null

    /** The logical screen width and height from the GIF header (little-endian at bytes 6 and 8). */
    val width: Int get() = headerShort(6)
    val height: Int get() = headerShort(8)

    /** The number of image frames, counted over the GIF's blocks (0 without the bytes). */
    fun getFrameCount(): Int = blocks().first

    /**
     * How many times the animation plays: 1 without a NETSCAPE2.0 loop extension, 0 (forever) for
     * a stored 0, else the stored repeat count plus 1.
     */
    fun getLoopCount(): Int {
        val stored = blocks().second
        return if (stored < 0) 1 else if (stored == 0) 0 else stored + 1
    }

    /** Walks the blocks after the header: the frame count and the stored loop count (-1: none). */
    private fun blocks(): Pair<Int, Int> {
        val b = buffer ?: return Pair(0, -1)
        val end = b.limit()
        fun at(i: Int) = if (i < end) b.get(i).toInt() and 0xff else 0x3b
        fun skipSubBlocks(from: Int): Int {
            var i = from
            while (i < end && at(i) != 0) i += at(i) + 1
            return i + 1
        }
        var frames = 0
        var loops = -1
        var i = 13
        if (at(10) and 0x80 != 0) i += 3 * (1 shl ((at(10) and 7) + 1))
        while (i < end) {
            when (at(i)) {
                0x21 -> {
                    if (at(i + 1) == 0xff && at(i + 2) == 11 && at(i + 14) == 3 && at(i + 15) == 1 &&
                        (0 until 11).map { at(i + 3 + it).toChar() }.joinToString("") == "NETSCAPE2.0"
                    ) {
                        loops = at(i + 16) or (at(i + 17) shl 8)
                    }
                    i = skipSubBlocks(i + 2)
                }
                0x2c -> {
                    frames++
                    val packed = at(i + 9)
                    i += 10
                    if (packed and 0x80 != 0) i += 3 * (1 shl ((packed and 7) + 1))
                    i = skipSubBlocks(i + 1)
                }
                else -> break
            }
        }
        return Pair(frames, loops)
    }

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
