package media

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/** Seeks within a stream an extractor reads: a position to read next, its seek map, a seek's target. */
interface Seeker {
    fun read(input: ExtractorInput): Long

    fun createPositionMap(): SeekMap

    fun seekTo(position: Long)
}
