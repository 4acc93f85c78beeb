package collection

/** Values by key, a key holding one value or an ObjectVector of them (Compose's MultiValueMap, written plainly). */
class KeyedStore {
    private val map = LinkedHashMap<Any?, Any?>()

    /** Takes the key's value (one or a vector) out; null when none. */
    fun remove(key: Any?): Any? = map.remove(key)

    fun get(key: Any?): Any? = map[key]

    fun delete(key: Any?) {
        map.remove(key)
    }

    fun put(key: Any?, value: Any?) {
        map[key] = value
    }
}
