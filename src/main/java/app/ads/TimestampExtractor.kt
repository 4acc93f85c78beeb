package app.ads

/**
 * Reads the timestamp of an [ExtractionContext] and converts it with [toTimestamp].
 */
internal object TimestampExtractor : (ExtractionContext) -> Any? {
    override fun invoke(context: ExtractionContext): Any? {
        // Null when the context has no timestamp; toTimestamp is then not called.
        return context.timestamp?.toLong()?.toTimestamp()
    }
}
