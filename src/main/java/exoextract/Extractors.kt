package exoextract

import androidx.media3.extractor.DefaultExtractorInput
import upstream.DataReader

/** Reads one container format: Media3's extractor. */
typealias Extractor = androidx.media3.extractor.Extractor

/** A stream read from a position on, [length] bytes long (-1: unknown), with a peek position after the read one (Media3's). */
class ExtractorInput private constructor(@JvmField val input: DefaultExtractorInput) : androidx.media3.extractor.ExtractorInput by input {
    constructor(reader: DataReader, position: Long, length: Long) : this(DefaultExtractorInput(reader, position, length))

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
