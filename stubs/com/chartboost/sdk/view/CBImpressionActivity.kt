// Stand-in for the ad SDK's full-screen activity: a plain Activity that hands itself to the SDK's
// display listener once created and tells it when it goes away.
package com.chartboost.sdk.view

import android.app.Activity
import android.os.Bundle

open class CBImpressionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayListener?.onDisplay(this)
    }

    override fun onDestroy() {
        displayListener?.onClose(this)
        super.onDestroy()
    }

    interface DisplayListener {
        fun onDisplay(activity: Activity)

        fun onClose(activity: Activity)
    }

    companion object {
        @JvmStatic
        @Volatile
        var displayListener: DisplayListener? = null
    }
}
