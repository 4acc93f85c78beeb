package extractor

/** Media3's default extractors factory. */
typealias ExtractorsFactory = androidx.media3.extractor.DefaultExtractorsFactory
