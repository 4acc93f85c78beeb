package output

/** Media3's extractor output. */
typealias ExtractorOutput = androidx.media3.extractor.ExtractorOutput
