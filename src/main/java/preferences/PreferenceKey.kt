package preferences

/** The key of one stored preference, by [name]; [T] is its value's type. */
class PreferenceKey<T>(val name: String) {
    override fun equals(other: Any?) = other is PreferenceKey<*> && other.name == name

    override fun hashCode() = name.hashCode()

    override fun toString() = name
}
