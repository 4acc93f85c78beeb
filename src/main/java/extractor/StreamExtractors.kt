package extractor

/** Reads one container format: Media3's extractor. */
typealias StreamExtractor = androidx.media3.extractor.Extractor

/** Makes the extractors to try for a stream: Media3's extractors factory. */
typealias StreamExtractorsFactory = androidx.media3.extractor.ExtractorsFactory

/** A stream read from a position on, with a peek position after the read one. */
typealias StreamInput = exoextract.ExtractorInput
