package app.extractor

/** Reads a media container: Media3's extractor. */
typealias Extractor = androidx.media3.extractor.Extractor

/** Makes the extractors for an item: Media3's extractors factory. */
typealias ExtractorProvider = androidx.media3.extractor.ExtractorsFactory
