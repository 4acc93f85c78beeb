package validation

object Keys {
    /** A parameter key must be a non-empty name of letters, digits and underscores. */
    @JvmStatic
    fun checkKey(key: String) {
        require(key.isNotEmpty() && key.all { it.isLetterOrDigit() || it == '_' }) { "Invalid key: $key" }
    }
}
