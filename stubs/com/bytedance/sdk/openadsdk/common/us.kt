// Stand-in for a shrunk Pangle view class (an ad network's SDK, not served here) whose click
// app.dispatch2.ClickDispatcher hands on. Plain: no ad is shown, so a click does nothing.
package com.bytedance.sdk.openadsdk.common

import android.view.View

class us {
    companion object {
        @JvmStatic
        fun a(target: us, view: View) {
        }
    }
}
