package sdk

import android.content.Context
import app.ads.AdvertisingIdInfo

/** The ad SDK's entry: whether it has started (its config was had). */
object AdSdk {
    @Volatile
    @JvmStatic
    var started: Boolean = false

    @JvmStatic
    fun isStarted(): Boolean = started
}

/** Work the SDK does in the background as it starts; kind 0 makes the SDK's device id, so the first request has it ready. */
class StartupTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> AdvertisingIdInfo.getUniqueId2(context, true)
        }
    }
}
