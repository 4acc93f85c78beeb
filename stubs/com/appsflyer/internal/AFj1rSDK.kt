// Stand-in for an AppsFlyer SDK internal class (shrunk name); the attribution SDK isn't rebuilt here.
package com.appsflyer.internal

object AFj1rSDK {
    @JvmStatic
    fun a() {
    }

    /** Runs a queued SDK task for its event; the attribution servers aren't here, so only [task] runs. */
    @JvmStatic
    fun c(sdk: AFj1rSDK?, context: android.content.Context?, task: Runnable?, event: AFd1zSDK?) {
        task?.run()
    }
}
