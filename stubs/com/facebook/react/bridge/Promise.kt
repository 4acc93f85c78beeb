// Stand-in for React Native's com.facebook.react.bridge.Promise (the JS promise a native method
// settles). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String?, message: String?)

    fun reject(code: String?, throwable: Throwable?)

    fun reject(code: String?, message: String?, throwable: Throwable?)

    fun reject(throwable: Throwable)
}
