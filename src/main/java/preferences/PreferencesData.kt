package preferences

/** Stored preferences by key; once [frozen] they can't be changed. */
class PreferencesData(private val values: MutableMap<PreferenceKey<*>, Any>, private val frozen: Boolean) {
    fun asMap(): Map<PreferenceKey<*>, Any> = values.toMap()

    fun <T> put(key: PreferenceKey<T>, value: T) {
        check(!frozen) { "These preferences are frozen" }
        values[key] = value as Any
    }
}
