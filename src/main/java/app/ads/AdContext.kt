package app.ads

/** The context an ad controller is built in; [ContextFieldExtractor] reads its details. */
interface AdContext {
    val details: Any?
}
