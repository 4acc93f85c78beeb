// Stand-in for React Native's com.facebook.react.bridge.Callback (a JS function handed to native
// code). Part of the React Native stand-in, see README.
package com.facebook.react.bridge

fun interface Callback {
    operator fun invoke(vararg args: Any?)
}
