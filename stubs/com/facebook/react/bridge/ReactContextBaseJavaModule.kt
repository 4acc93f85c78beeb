// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule: the base of a
// native module that JS calls by the name it gives, holding the React context it was made for. Part
// of the React Native stand-in, see README.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(private val reactContext: ReactApplicationContext) {
    abstract fun getName(): String

    fun getReactApplicationContext(): ReactApplicationContext = reactContext
}
