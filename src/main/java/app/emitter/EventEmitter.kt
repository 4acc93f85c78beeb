/*
 * Offers two static entry points. emit hands a named map straight to the device-event emitter.
 * dispatch wraps a KeyboardEvent in ViewEvent, keyed by its surface and view ids, and posts it to
 * that view's dispatcher.
 */
package app.emitter

import app.keyboardevents.KeyboardEvent
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper

/** Sends keyboard events to JS: device events by name, view events to the view's dispatcher. */
object EventEmitter {
    @JvmStatic
    fun emit(context: ReactContext?, name: String, params: WritableMap?) {
        context?.emitDeviceEvent(name, params)
    }

    @JvmStatic
    fun dispatch(context: ReactContext?, event: KeyboardEvent) {
        // A null context, or a view with no dispatcher, drops the event silently.
        context ?: return
        UIManagerHelper.getEventDispatcherForReactTag(context, event.viewId)?.dispatchEvent(ViewEvent(event))
    }

    private class ViewEvent(private val event: KeyboardEvent) :
        com.facebook.react.uimanager.events.Event<ViewEvent>(event.surfaceId, event.viewId) {
        override fun getEventName(): String = event.eventName

        override fun getEventData(): WritableMap = event.toMap()
    }
}
