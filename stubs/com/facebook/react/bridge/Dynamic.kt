// Stand-in for React Native's com.facebook.react.bridge.Dynamic (a JS value of not yet known type)
// and DynamicFromObject, its plain-value implementation. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface Dynamic {
    val type: ReadableType

    fun asInt(): Int
}

/** A [Dynamic] over a plain value (Number, String, Boolean, ReadableMap, ReadableArray or null). */
class DynamicFromObject(private val value: Any?) : Dynamic {
    override val type: ReadableType
        get() = ReadableType.of(value)

    override fun asInt(): Int = (value as Number).toInt()
}
