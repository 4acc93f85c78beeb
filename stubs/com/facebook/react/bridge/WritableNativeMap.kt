// Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap, what Arguments.createMap
// returns; entries kept in a plain LinkedHashMap. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

/**
 * Keeps entries in NativeMap's Kotlin entries map, where React Native's map lives in native
 * memory. Boolean and number getters throw NoSuchElementException on a missing key; string, array
 * and map getters return null.
 */
class WritableNativeMap : NativeMap(), WritableMap {

    private fun value(name: String): Any? {
        if (!entries.containsKey(name)) throw NoSuchElementException("No such key: $name")
        return entries[name]
    }

    override fun hasKey(name: String): Boolean = entries.containsKey(name)

    override fun isNull(name: String): Boolean = entries[name] == null

    override fun getType(name: String): ReadableType = ReadableType.of(value(name))

    override fun getBoolean(name: String): Boolean = value(name) as Boolean

    override fun getDouble(name: String): Double = (value(name) as Number).toDouble()

    override fun getInt(name: String): Int = (value(name) as Number).toInt()

    override fun getLong(name: String): Long = (value(name) as Number).toLong()

    override fun getString(name: String): String? = entries[name] as String?

    override fun getArray(name: String): ReadableArray? = entries[name] as ReadableArray?

    override fun getMap(name: String): ReadableMap? = entries[name] as ReadableMap?

    override fun keySetIterator(): ReadableMapKeySetIterator {
        val keys = entries.keys.toList().iterator()
        return object : ReadableMapKeySetIterator {
            override fun hasNextKey(): Boolean = keys.hasNext()

            override fun nextKey(): String = keys.next()
        }
    }

    override fun toHashMap(): HashMap<String, Any?> {
        val out = HashMap<String, Any?>()
        for ((key, v) in entries) out[key] = Arguments.toPlain(v)
        return out
    }

    override fun putNull(key: String) {
        entries[key] = null
    }

    override fun putBoolean(key: String, value: Boolean) {
        entries[key] = value
    }

    override fun putDouble(key: String, value: Double) {
        entries[key] = value
    }

    override fun putInt(key: String, value: Int) {
        entries[key] = value
    }

    override fun putLong(key: String, value: Long) {
        entries[key] = value
    }

    override fun putString(key: String, value: String?) {
        entries[key] = value
    }

    override fun putArray(key: String, value: ReadableArray?) {
        entries[key] = value
    }

    override fun putMap(key: String, value: ReadableMap?) {
        entries[key] = value
    }
}
