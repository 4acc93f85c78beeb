// Stand-in for React Native's com.facebook.react.bridge.ReadableMapKeySetIterator (walks the keys of
// a ReadableMap). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface ReadableMapKeySetIterator {
    fun hasNextKey(): Boolean

    fun nextKey(): String
}
