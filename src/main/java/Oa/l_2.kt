package Oa

/** What an extractor reads from (shrunk name). */
typealias l_2 = androidx.media3.extractor.ExtractorInput
