package app.graphics

import android.content.Context
import app.network.NetworkUtils

/** Whether the device is online, for the ad SDK's failure reports. */
object DrawUtils {
    fun isOnline(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
