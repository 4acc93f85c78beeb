// Stand-in for React Native's com.facebook.react.uimanager.events.Event (a view event for JS). Part
// of the React Native stand-in, see README.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.WritableMap

abstract class Event<T : Event<T>>(val surfaceId: Int, val viewTag: Int) {
    abstract fun getEventName(): String

    open fun getEventData(): WritableMap? = null
}
