// Stand-in for React Native's com.facebook.react.devsupport.inspector.TracingStateListener. Part of
// the React Native stand-in, see README.
package com.facebook.react.devsupport.inspector

fun interface TracingStateListener {
    fun onStateChanged(state: TracingState, screenshotsEnabled: Boolean)
}
