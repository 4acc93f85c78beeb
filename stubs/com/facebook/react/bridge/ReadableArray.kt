// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (a JS array read by native
// code). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int

    fun isNull(index: Int): Boolean

    fun getType(index: Int): ReadableType

    fun getBoolean(index: Int): Boolean

    fun getDouble(index: Int): Double

    fun getInt(index: Int): Int

    fun getLong(index: Int): Long

    fun getString(index: Int): String?

    fun getArray(index: Int): ReadableArray?

    fun getMap(index: Int): ReadableMap?

    /** The array as plain Java values: nested maps become HashMaps, arrays ArrayLists. */
    fun toArrayList(): ArrayList<Any?>
}
