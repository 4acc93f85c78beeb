package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Reads the advertising id from Google Play services. */
class GoogleAdvertisingIdSource(private val context: Context) {
    /** A zeroed id or the user's limit gives a limited status with no id. Errors reach the caller. */
    fun fetch(): AdvertisingIdResult {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val id = info.getId()
        return if (info.isLimitAdTrackingEnabled() || id == null || id == "00000000-0000-0000-0000-000000000000") {
            AdvertisingIdResult(TrackingStatus.TRACKING_LIMITED, null)
        } else {
            AdvertisingIdResult(TrackingStatus.TRACKING_ENABLED, id)
        }
    }
}
