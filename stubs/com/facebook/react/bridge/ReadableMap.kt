// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (a JS object read by native
// code). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun isNull(name: String): Boolean

    fun getType(name: String): ReadableType

    fun getBoolean(name: String): Boolean

    fun getDouble(name: String): Double

    fun getInt(name: String): Int

    fun getLong(name: String): Long

    fun getString(name: String): String?

    fun getArray(name: String): ReadableArray?

    fun getMap(name: String): ReadableMap?

    fun keySetIterator(): ReadableMapKeySetIterator

    /** The map as plain Java values: nested maps become HashMaps, arrays ArrayLists. */
    fun toHashMap(): HashMap<String, Any?>
}
