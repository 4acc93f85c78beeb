package app.fallback

import androidx.media3.common.C
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SeekMap
import app.extractor.Extractor
import app.media.MediaItemLoader

/** The extractor of an item no sniffer supports: it takes any stream, gives no track and skips the bytes. */
class FallbackExtractor(@JvmField val item: MediaItemLoader) : Extractor {
    override fun sniff(input: ExtractorInput): Boolean = true

    override fun init(output: ExtractorOutput) {
        output.endTracks()
        output.seekMap(SeekMap.Unseekable(C.TIME_UNSET))
    }

    override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int =
        if (input.skip(Int.MAX_VALUE) == C.RESULT_END_OF_INPUT) Extractor.RESULT_END_OF_INPUT else Extractor.RESULT_CONTINUE

    override fun seek(position: Long, timeUs: Long) {}

    override fun release() {}
}
