package providers

/** Gives the backend lookup. */
fun interface BackendLookupProvider {
    fun get(): Any?
}
