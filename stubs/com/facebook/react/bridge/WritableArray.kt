// Stand-in for React Native's com.facebook.react.bridge.WritableArray (a JS array built by native
// code). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface WritableArray : ReadableArray {
    fun pushNull()

    fun pushBoolean(value: Boolean)

    fun pushDouble(value: Double)

    fun pushInt(value: Int)

    fun pushLong(value: Long)

    fun pushString(value: String?)

    fun pushArray(array: ReadableArray?)

    fun pushMap(map: ReadableMap?)
}
