package extractor

import android.net.Uri
import media3.StreamOutput

/** Reads one container format. */
interface StreamExtractor {
    fun sniff(input: StreamInput): Boolean

    fun init(output: StreamOutput)

    /** Why the last sniff refused. */
    fun getSniffFailureDetails(): Any
}

/** Makes the extractors to try for a stream. */
fun interface StreamExtractorsFactory {
    fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<StreamExtractor>
}

/** A stream read from a position on, with a peek position after the read one. */
typealias StreamInput = exoextract.ExtractorInput
