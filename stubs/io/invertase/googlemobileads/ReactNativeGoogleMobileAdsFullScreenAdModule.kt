// Stand-in for React Native Google Mobile Ads' full-screen ad module (io.invertase.googlemobileads; an
// ad SDK bridge that can't be had here): sendAdEvent sends an ad's event to JS under the module's event name.
package io.invertase.googlemobileads

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap

open class ReactNativeGoogleMobileAdsFullScreenAdModule(
    reactContext: ReactApplicationContext,
    private val eventName: String,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = eventName

    fun sendAdEvent(type: String, requestId: Int, adUnitId: String, error: WritableMap?, data: WritableMap?) {
        val event = Arguments.createMap()
        event.putString("type", type)
        event.putInt("requestId", requestId)
        event.putString("adUnitId", adUnitId)
        if (error != null) event.putMap("error", error)
        if (data != null) event.putMap("data", data)
        getReactApplicationContext().emitDeviceEvent(eventName, event)
    }
}

/** A full-screen ad's request: its id (a) and ad unit (b). */
class m(@JvmField val a: Int, @JvmField val b: String)
