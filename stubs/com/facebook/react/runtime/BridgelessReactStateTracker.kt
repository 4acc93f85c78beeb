// Stand-in for React Native's com.facebook.react.runtime.BridgelessReactStateTracker (the React
// host's log of its steps). Part of the React Native stand-in, see README.
package com.facebook.react.runtime

import android.util.Log
import java.util.Collections

class BridgelessReactStateTracker {
    /** "method: message" lines, oldest first. */
    val states: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Logs a step of the host: [method] is the host method, [message] what it does. */
    fun k(method: String, message: String) {
        val state = "$method: $message"
        states.add(state)
        Log.d("BridgelessReact", state)
    }
}
