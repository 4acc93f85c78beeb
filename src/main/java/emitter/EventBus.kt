package emitter

import com.facebook.react.bridge.ReactContext
import events.NativeEvent

/**
 * React Native Firebase's event emitter: sends each posted event's toMap() to JS under its
 * eventName, through the React context the modules attached last.
 */
class EventBus private constructor() {
    @Volatile
    private var reactContext: ReactContext? = null

    fun attach(context: ReactContext) {
        reactContext = context
    }

    fun post(event: NativeEvent) {
        reactContext?.emitDeviceEvent(event.eventName, event.toMap())
    }

    companion object {
        @JvmField
        val instance = EventBus()
    }
}
