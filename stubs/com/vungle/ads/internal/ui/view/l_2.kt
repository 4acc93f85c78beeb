// Stand-in for a shrunk Vungle view class (an ad network's SDK, not served here) whose click
// app.dispatch2.ClickDispatcher hands on. Plain: no ad is shown, so a click does nothing.
package com.vungle.ads.internal.ui.view

import android.view.View

class l_2 {
    companion object {
        @JvmStatic
        fun a(target: l_2, view: View) {
        }
    }
}
