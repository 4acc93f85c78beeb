// Stand-in for React Native's com.facebook.react.uimanager.UIManagerHelper (finds a view's surface,
// UI manager and event dispatcher). Part of the React Native stand-in, see README.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.EventDispatcher

object UIManagerHelper {
    /** The surface a view's context belongs to; -1 when unknown, as no Fabric surfaces run here. */
    @JvmStatic
    fun getSurfaceId(context: Context): Int = -1

    /**
     * The dispatcher of a view's events: each event lands in the context's emittedEvents as
     * (event name, {surfaceId, viewTag, data}), what JS's view event handler would receive.
     */
    @JvmStatic
    fun getEventDispatcherForReactTag(context: ReactContext, viewTag: Int): EventDispatcher? =
        EventDispatcher { event ->
            context.emittedEvents.add(
                event.getEventName() to mapOf("surfaceId" to event.surfaceId, "viewTag" to event.viewTag, "data" to event.getEventData()),
            )
        }
}
