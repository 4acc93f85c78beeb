package Ua

import androidx.media3.extractor.ExtractorInput


/** Reads EBML variable-length integers (shrunk name): [c] is the length of the last one read. */
class VarintReader {
    private val scratch = ByteArray(8)

    @JvmField
    var c: Int = 0

    /**
     * The next varint of at most [maxLength] bytes; C.RESULT_END_OF_INPUT (-1) at the end when
     * [allowEndOfInput], -2 when the length marker is past [maxLength].
     */
    fun b(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maxLength: Int): Long {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) return -1L
        val first = scratch[0].toInt() and 0xff
        var length = 0
        for (i in 0 until 8) {
            if ((first and (0x80 ushr i)) != 0) {
                length = i + 1
                break
            }
        }
        if (length == 0 || length > maxLength) return -2L
        if (length > 1) input.readFully(scratch, 1, length - 1)
        c = length
        var value = (scratch[0].toLong() and 0xff).let { if (removeLengthMask) it and (0x80L ushr (length - 1)).inv() else it }
        for (i in 1 until length) value = (value shl 8) or (scratch[i].toLong() and 0xff)
        return value
    }
}
