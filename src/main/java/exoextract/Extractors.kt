package exoextract

import androidx.media3.extractor.DefaultExtractorInput
import output.ExtractorOutput
import upstream.DataReader

/** Reads one container format. */
interface Extractor {
    /** Whether the stream at [input] is in this extractor's format (peeks only). */
    fun sniff(input: ExtractorInput): Boolean

    fun init(output: ExtractorOutput)
}

/** A stream read from [position] on, [length] bytes long (-1: unknown), with a peek position after the read one. */
class ExtractorInput(reader: DataReader, position: Long, length: Long) {
    @JvmField
    val input = DefaultExtractorInput(reader, position, length)

    val position: Long get() = input.position

    /** How far peeking has gone past the read position. */
    var peekPosition: Int
        get() = (input.peekPosition - input.position).toInt()
        set(value) {
            input.resetPeekPosition()
            if (value > 0) input.advancePeekPosition(value)
        }
}

/** Makes the extractors for a file type. */
open class ExtractorsFactory {
    /** Adds the extractors of [fileType] to [out]; none here. */
    open fun addExtractors(fileType: Int, out: MutableList<Extractor>) {}

    companion object {
        /** The file types tried in turn (Media3's FileTypes values). */
        @JvmField
        val DEFAULT_ORDER = intArrayOf(5, 4, 12, 8, 3, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17)
    }
}
