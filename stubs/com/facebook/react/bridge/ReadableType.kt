// Stand-in for React Native's com.facebook.react.bridge.ReadableType: the kind of a value in a
// ReadableMap/ReadableArray. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

enum class ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array,
    ;

    internal companion object {
        /** The ReadableType of a plain value held in a stand-in map or array. */
        fun of(value: Any?): ReadableType = when (value) {
            null -> Null
            is kotlin.Boolean -> Boolean
            is kotlin.Number -> Number
            is kotlin.String -> String
            is ReadableMap -> Map
            is ReadableArray -> Array
            else -> throw IllegalArgumentException("Not a JS value: ${value.javaClass.name}")
        }
    }
}
