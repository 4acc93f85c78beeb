package app.extractor

/** Reads a media container. */
interface Extractor

/** Makes the extractors for an item. */
interface ExtractorProvider {
    fun createExtractors(): Array<Extractor>
}
