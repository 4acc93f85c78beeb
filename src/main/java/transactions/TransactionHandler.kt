package transactions

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap

/** Sends a Firestore transaction's events to JS (React Native Firebase's event emitter). */
class TransactionHandler(private val reactContext: ReactContext) {
    fun sendEvent(eventName: String, body: WritableMap) {
        reactContext.emitDeviceEvent(eventName, body)
    }
}
