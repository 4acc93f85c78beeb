// Stand-in for React Native's com.facebook.react.devsupport.inspector.FrameTimingsObserver (records
// frame timings for the debugger's trace); with no debugger it records nothing. Part of the React
// Native stand-in, see README.
package com.facebook.react.devsupport.inspector

import android.view.Window

class FrameTimingsObserver(
    private val screenshotsEnabled: Boolean,
    private val onFrameTimingSequence: Function1<*, *>,
) {
    private var window: Window? = null

    fun setCurrentWindow(window: Window?) {
        this.window = window
    }

    fun start() {}

    fun stop() {
        window = null
    }
}
