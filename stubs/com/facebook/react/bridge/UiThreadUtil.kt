// Stand-in for React Native's com.facebook.react.bridge.UiThreadUtil (main-thread checks). Part of
// the React Native stand-in, see README.
package com.facebook.react.bridge

import android.os.Looper

object UiThreadUtil {
    @JvmStatic
    fun isOnUiThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    @JvmStatic
    fun assertOnUiThread() {
        check(isOnUiThread()) { "Expected to run on UI thread!" }
    }
}
