/*
 * Reads values from a byte array, moving a single cursor forward with each read, skip or seek.
 */
package bytes

import java.nio.charset.Charset

/** Reads a byte array front to back. */
class ByteReader(@JvmField val data: ByteArray) {
    @JvmField
    var position: Int = 0

    fun bytesLeft(): Int = data.size - position

    /**
     * Masking with 0xff turns the signed byte into 0 to 255; byte -1 reads as 255.
     */
    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readString(length: Int, charset: Charset): String {
        val s = String(data, position, length, charset)
        // The cursor moves by the byte count, not the character count.
        position += length
        return s
    }

    fun skipBytes(count: Int) {
        position += count
    }

    fun setPosition(newPosition: Int) {
        position = newPosition
    }
}
