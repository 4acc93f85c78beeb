// Stand-in for a Vungle SDK internal (shrunk name n); the ad SDK isn't rebuilt here.
package com.vungle.ads.internal

import android.content.Context

class n {
    companion object {
        /** Starts the SDK for an app id; Vungle's servers aren't here, so it doesn't start. */
        @JvmStatic
        fun a(sdk: n?, context: Context?, appId: String?, dependency: Lazy<*>?) {
        }
    }
}
