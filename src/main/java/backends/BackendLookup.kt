package backends

/** Finds a transport backend by name. */
fun interface BackendLookup {
    fun get(name: String): Any?
}
