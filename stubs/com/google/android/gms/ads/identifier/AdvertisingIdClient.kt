// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier), which is not
// served here. There are no Play services on this machine, so asking for the id fails the way the real
// client does when Play services are missing.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(private val id: String?, private val limitAdTracking: Boolean) {
        fun getId(): String? = id

        fun isLimitAdTrackingEnabled(): Boolean = limitAdTracking
    }

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = throw IOException("Google Play services are not available")
}
