package app.events

import com.facebook.react.bridge.ReactContext
import events.NativeEvent

/**
 * Sends events to JS once JS is ready ([isEnabled]) and listens for their name; the others wait in
 * [pending] until [flush] (SwitchRunnable 7, 8, 9).
 */
class EventDispatcher {
    @Volatile
    @JvmField
    var isEnabled: Boolean? = false

    @Volatile
    @JvmField
    var reactContext: ReactContext? = null

    /** Listener counts by event name. */
    @JvmField
    val listeners = HashMap<String, Int>()

    @JvmField
    val pending = ArrayList<NativeEvent>()

    fun canDispatch(event: NativeEvent): Boolean {
        val context = reactContext
        if (isEnabled != true || context == null) return false
        context.emitDeviceEvent(event.eventName, event.toMap())
        return true
    }

    fun flush() {
        synchronized(listeners) {
            val iterator = pending.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (listeners.containsKey(event.eventName) && canDispatch(event)) iterator.remove()
            }
        }
    }
}
