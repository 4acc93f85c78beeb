/*
 * Reports whether any installed activity can handle a URL as a view action, using a PackageManager
 * query. Null, empty or failing input gives false.
 */
package app.ads

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

public class ExternalLinkChecker(
    private val packageManager: PackageManager,
) {

    /**
     * Makes queries to the Android system to see if an external application can handle the given url.
     */
    fun canOpenUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(url)
            }
            // From Android 13 onward the query takes a ResolveInfoFlags object; older versions use
            // the int-flag overload, which is deprecated on newer versions.
            val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
            // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones
            // an implicit launch of this intent can reach.
            activities.isNotEmpty()
        } catch (e: Exception) {
            Logger2.e("Cannot open URL", e)
            false
        }
    }
}
