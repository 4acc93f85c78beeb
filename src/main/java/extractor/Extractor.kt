package extractor

/** Media3's extractor. */
typealias Extractor = androidx.media3.extractor.Extractor
