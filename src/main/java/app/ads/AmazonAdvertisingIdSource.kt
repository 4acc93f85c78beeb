package app.ads

import android.content.ContentResolver
import android.content.Context

/** Amazon devices keep the advertising id in secure settings, read through [contentResolver]. */
class AmazonAdvertisingIdSource(context: Context) {
    val contentResolver: ContentResolver = context.contentResolver

    /** Nothing on the SDK side limits tracking beyond the device setting. */
    fun isTrackingLimited(): Boolean = false
}
