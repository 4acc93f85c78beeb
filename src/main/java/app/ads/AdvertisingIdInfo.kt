package app.ads

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import java.util.UUID

/**
 * This class aims to provide reliable access to
 * the advertising id on devices.
 *
 * @param googleAdvertisingId instance of GoogleAdvertisingIdSource
 * @param amazonAdvertisingId instance of AmazonAdvertisingIdSource
 */
class AdvertisingIdInfo(
    private val googleAdvertisingId: GoogleAdvertisingIdSource,
    private val amazonAdvertisingId: AmazonAdvertisingIdSource
) {
    private val manufacturer: String = Build.MANUFACTURER

    internal fun getAdvertisingId(): AdvertisingIdResult {
        return try {
            // Compared ignoring case; every other manufacturer goes to the Google source.
            if (manufacturer.equals("amazon", ignoreCase = true)) {
                // Amazon devices expose the id and the tracking limit through secure settings.
                val contentResolver = amazonAdvertisingId.contentResolver
                var status: TrackingStatus = TrackingStatus.TRACKING_UNKNOWN
                var advertisingId: String? = null
                // getInt throws SettingNotFoundException when limit_ad_tracking is absent; the
                // status then stays unknown and the id null.
                try {
                    val limitAdTracking: Boolean =
                        Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0
                    val id: String? = Settings.Secure.getString(contentResolver, "advertising_id")
                    // Enabled only when all three checks pass; otherwise the status is limited and
                    // the id stays null.
                    if (!limitAdTracking &&
                        id != "00000000-0000-0000-0000-000000000000" &&
                        !amazonAdvertisingId.isTrackingLimited()
                    ) {
                        status = TrackingStatus.TRACKING_ENABLED
                        advertisingId = id
                    } else {
                        status = TrackingStatus.TRACKING_LIMITED
                    }
                } catch (e: Settings.SettingNotFoundException) {
                    // the status stays unknown
                }
                AdvertisingIdResult(status, advertisingId)
            } else
                googleAdvertisingId.fetch()
        } catch (ex: Exception) {
            // Any other failure on either path gives an unknown status with an empty id rather
            // than null.
            Logger2.e("getAdvertisingId error", ex)
            AdvertisingIdResult(TrackingStatus.TRACKING_UNKNOWN, "")
        }
    }

    companion object {
        /**
         * Returns the Android ID (ANDROID_ID) on devices below Android O.
         *
         * If reading the Android ID is disabled, fails or returns `9774d56d682e549c`,
         * or [forceNew] is set, the pseudorandom id stored in the preferences is used,
         * and a new one is created and stored when there is none.
         */
        internal fun getUniqueId2(context: Context, forceNew: Boolean): String {
            var uniqueID: String? = null
            // From Android O onward the Android ID is never read, so the stored UUID is always
            // used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Reading the ID can be disabled through the cb.limit.aid meta-data.
                var androidIdDisabled: Boolean = false

                try {
                    val packageName: String = context.packageName
                    val ai: ApplicationInfo = context.packageManager
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA)

                    val metaData: Bundle = ai.metaData
                    // The flag holds only when the value equals the Int 1. A null metaData fails
                    // the non-null Bundle type and is caught, leaving reading enabled.
                    androidIdDisabled = metaData.get("cb.limit.aid") == 1
                } catch (e: Exception) {
                    // ignore!
                }
                if (!androidIdDisabled) {
                    val contentResolver: ContentResolver? = context.contentResolver

                    val androidId: String? = contentResolver?.let {
                        try {
                            Settings.Secure.getString(it, Settings.Secure.ANDROID_ID)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // A null androidId does not equal the literal, so it stays null and falls
                    // through to the preferences.
                    uniqueID = if (androidId.equals("9774d56d682e549c")) null else androidId
                }
            }

            // forceNew does not make a fresh id. It only selects the stored UUID, which is created
            // once and reused.
            if (forceNew || uniqueID == null) {
                val sharedPrefs: SharedPreferences? = context.getSharedPreferences("cbPrefs", 0)
                if (sharedPrefs == null) {
                    // With no preferences nothing is stored, so each such call returns a different
                    // id.
                    uniqueID = UUID.randomUUID().toString()
                } else {
                    uniqueID = sharedPrefs.getString("cbUUID", null)
                    if (uniqueID == null) {
                        uniqueID = UUID.randomUUID().toString()
                        val editor: SharedPreferences.Editor? = sharedPrefs.edit()
                        // apply() writes in the background; the new id is returned without waiting
                        // for it.
                        editor?.putString("cbUUID", uniqueID)?.apply()
                    }
                }
            }
            // Every path above assigns a non-null value before this point.
            return uniqueID!!
        }
    }
}
