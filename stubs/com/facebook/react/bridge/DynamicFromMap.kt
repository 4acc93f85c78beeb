// Stand-in for React Native's com.facebook.react.bridge.DynamicFromMap (a map entry read as a JS value
// of unknown type): its readers of the entry name in map. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

class DynamicFromMap {
    companion object {
        @JvmStatic fun a(map: ReadableMap, name: String): Any? = map.getArray(name)
        @JvmStatic fun c(map: ReadableMap, name: String): Any? = map.getBoolean(name)
        @JvmStatic fun d(map: ReadableMap, name: String): Any? = map.getDouble(name)
        @JvmStatic fun e(map: ReadableMap, name: String): Any? = map.getInt(name)
        @JvmStatic fun f(map: ReadableMap, name: String): Any? = map.getMap(name)
        @JvmStatic fun g(map: ReadableMap, name: String): Any? = map.getString(name)
        @JvmStatic fun h(map: ReadableMap, name: String): Any? = map.getType(name)
    }
}
