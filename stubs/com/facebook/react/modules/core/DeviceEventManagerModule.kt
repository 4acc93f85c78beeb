// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (sends device
// events such as a new deep-link URL to JS through RCTDeviceEventEmitter). Part of the React Native
// stand-in, see README.
package com.facebook.react.modules.core

import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext

class DeviceEventManagerModule(private val reactContext: ReactContext) {

    /** The JS side's device event emitter; in the stand-in the ReactContext records what it gets. */
    fun interface RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?)
    }

    /** Sends the "url" event, payload `{url}`, as React Native does for an intent that opens a link. */
    fun emitNewIntentReceived(uri: Uri) {
        val map = Arguments.createMap()
        map.putString("url", uri.toString())
        reactContext.getJSModule(RCTDeviceEventEmitter::class.java).emit("url", map)
    }
}
