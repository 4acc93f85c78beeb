// Stand-in for React Native's com.facebook.react.modules.toast.ToastModule (shows JS's toasts). Part
// of the React Native stand-in, see README.
package com.facebook.react.modules.toast

import android.widget.Toast
import com.facebook.react.bridge.ReactApplicationContext

class ToastModule(private val reactContext: ReactApplicationContext) {
    companion object {
        /** showWithGravity's work on the UI thread: [message] for [duration] at [gravity]. */
        @JvmStatic
        fun b(module: ToastModule, message: String, duration: Int, gravity: Int) {
            val toast = Toast.makeText(module.reactContext, message, duration)
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }
}
