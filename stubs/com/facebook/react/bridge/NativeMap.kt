// Stand-in for React Native's com.facebook.react.bridge.NativeMap, the base of the maps that cross
// to JS (there a C++ object; here its entries live in a plain LinkedHashMap). Part of the React
// Native stand-in, see README.
package com.facebook.react.bridge

abstract class NativeMap {
    /** Keys in insertion order; values are null, Boolean, Number, String, ReadableMap or ReadableArray. */
    @JvmField
    protected val entries: LinkedHashMap<String, Any?> = LinkedHashMap()

    override fun equals(other: Any?): Boolean = other is NativeMap && other.entries == entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = entries.toString()
}
