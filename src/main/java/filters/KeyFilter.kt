package filters

/** Which keys of a map an iteration shows. */
fun interface KeyFilter {
    fun accept(key: String): Boolean
}
