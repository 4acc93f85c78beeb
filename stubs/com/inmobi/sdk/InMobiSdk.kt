// Stand-in for the InMobi SDK's entry (shrunk member b); the ad SDK isn't rebuilt here.
package com.inmobi.sdk

object InMobiSdk {
    @JvmStatic
    fun b() {
    }

    /** Answers a start listener; no answer comes here. */
    @JvmStatic
    fun b(listener: SdkInitializationListener, message: String) {
    }
}
