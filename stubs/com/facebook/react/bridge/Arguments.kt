// Stand-in for React Native's com.facebook.react.bridge.Arguments (makes the maps and arrays that
// cross to JS). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()

    @JvmStatic
    fun createArray(): WritableArray = WritableNativeArray()

    /** A native map of plain Java values: nested Maps, Lists/arrays, Numbers, Strings, Booleans. */
    @JvmStatic
    fun makeNativeMap(objects: Map<String, Any?>?): WritableNativeMap {
        val map = WritableNativeMap()
        objects?.forEach { (key, value) -> put(map, key, value) }
        return map
    }

    private fun makeNativeArray(objects: Iterable<*>): WritableNativeArray {
        val array = WritableNativeArray()
        for (value in objects) {
            when (val v = toJs(value)) {
                null -> array.pushNull()
                is Boolean -> array.pushBoolean(v)
                is Int -> array.pushInt(v)
                is Long -> array.pushLong(v)
                is Number -> array.pushDouble(v.toDouble())
                is String -> array.pushString(v)
                is ReadableArray -> array.pushArray(v)
                else -> array.pushMap(v as ReadableMap)
            }
        }
        return array
    }

    private fun put(map: WritableMap, key: String, value: Any?) {
        when (val v = toJs(value)) {
            null -> map.putNull(key)
            is Boolean -> map.putBoolean(key, v)
            is Int -> map.putInt(key, v)
            is Long -> map.putLong(key, v)
            is Number -> map.putDouble(key, v.toDouble())
            is String -> map.putString(key, v)
            is ReadableArray -> map.putArray(key, v)
            else -> map.putMap(key, v as ReadableMap)
        }
    }

    /** A plain Java value as a JS value: maps and lists become native maps and arrays. */
    private fun toJs(value: Any?): Any? = when (value) {
        null, is Boolean, is Number, is String, is ReadableMap, is ReadableArray -> value
        is Char -> value.toString()
        is Map<*, *> -> makeNativeMap(value.entries.associate { (k, v) -> k.toString() to v })
        is Iterable<*> -> makeNativeArray(value)
        is Array<*> -> makeNativeArray(value.asIterable())
        is IntArray -> makeNativeArray(value.asIterable())
        is LongArray -> makeNativeArray(value.asIterable())
        is DoubleArray -> makeNativeArray(value.asIterable())
        is FloatArray -> makeNativeArray(value.asIterable())
        is BooleanArray -> makeNativeArray(value.asIterable())
        else -> throw IllegalArgumentException("Could not convert ${value.javaClass}")
    }

    /** A JS value as a plain Java value: native maps and arrays become HashMaps and ArrayLists. */
    internal fun toPlain(value: Any?): Any? = when (value) {
        is ReadableMap -> value.toHashMap()
        is ReadableArray -> value.toArrayList()
        else -> value
    }
}
