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

    /** Starts the SDK for an account; the SDK needs InMobi's servers, so the listener hears it failed. */
    @JvmStatic
    fun a(context: android.content.Context?, listener: SdkInitializationListener?, accountId: String?, consent: org.json.JSONObject?) {
        listener?.onInitializationComplete(Error("InMobi SDK is not available"))
    }
}
