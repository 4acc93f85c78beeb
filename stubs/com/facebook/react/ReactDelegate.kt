// Stand-in for React Native's com.facebook.react.ReactDelegate (ties an activity to the React host).
// Part of the React Native stand-in, see README.
package com.facebook.react

import android.app.Activity
import android.widget.FrameLayout
import com.facebook.react.runtime.ReactHostImpl
import reacthost.ReactHostHandle

class ReactDelegate(private val activity: Activity, val reactHost: ReactHostHandle?) {

    private val host: ReactHostImpl?
        get() = reactHost as? ReactHostImpl

    /** Starts the host and shows the app's root view: here a plain FrameLayout that views are added to. */
    fun loadApp() {
        host?.start()
        activity.setContentView(FrameLayout(activity))
    }

    fun onHostResume() {
        host?.j(activity)
    }

    fun onHostPause() {
        host?.onHostPause(activity)
    }

    fun onHostDestroy() {
        host?.onHostDestroy(activity)
    }
}
