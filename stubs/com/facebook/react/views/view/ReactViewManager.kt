// Stand-in for React Native's com.facebook.react.views.view.ReactViewManager (the view manager of the JS
// component "RCTView"); the code constructs it and hands it a focusable view's clicks. Part of the
// React Native stand-in, see README.
package com.facebook.react.views.view

import android.view.View
import com.facebook.react.uimanager.ViewManager
import reactview.ManagedViewGroup

class ReactViewManager : ViewManager("RCTView") {
    companion object {
        /** A focusable view's click, which React Native reports to the view's JS onClick; no JS view here. */
        @JvmStatic
        fun a(group: ManagedViewGroup, view: View) {
        }
    }
}
