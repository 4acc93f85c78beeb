// Stand-in for React Native's com.facebook.react.bridge.WritableMap (a JS object built by native
// code). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface WritableMap : ReadableMap {
    fun putNull(key: String)

    fun putBoolean(key: String, value: Boolean)

    fun putDouble(key: String, value: Double)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun putArray(key: String, value: ReadableArray?)

    fun putMap(key: String, value: ReadableMap?)
}
