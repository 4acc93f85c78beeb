// Stand-in for React Native's com.facebook.react.bridge.ReactMarker: startup and loading markers,
// handed to every listener added with addListener. Part of the React Native stand-in, see README.
package com.facebook.react.bridge

import java.util.concurrent.CopyOnWriteArrayList

object ReactMarker {

    fun interface MarkerListener {
        fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int)
    }

    private val listeners = CopyOnWriteArrayList<MarkerListener>()

    @JvmStatic
    fun addListener(listener: MarkerListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: MarkerListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants) = logMarker(name, null, 0)

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants, instanceKey: Int) = logMarker(name, null, instanceKey)

    @JvmStatic
    fun logMarker(name: ReactMarkerConstants, tag: String?) = logMarker(name, tag, 0)

    /** Notifies the listeners in the order they were added, on the calling thread. */
    @JvmStatic
    fun logMarker(name: ReactMarkerConstants, tag: String?, instanceKey: Int) {
        for (listener in listeners) listener.logMarker(name, tag, instanceKey)
    }
}
