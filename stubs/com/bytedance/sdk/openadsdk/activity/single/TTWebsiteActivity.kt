// Stand-in for Pangle's landing-page activity (an ad network's SDK, not served here): the static its
// back button's click calls. Plain: the click closes the page.
package com.bytedance.sdk.openadsdk.activity.single

import android.app.Activity
import android.view.View

class TTWebsiteActivity : Activity() {
    companion object {
        @JvmStatic
        fun b(activity: TTWebsiteActivity, view: View) {
            activity.finish()
        }
    }
}
