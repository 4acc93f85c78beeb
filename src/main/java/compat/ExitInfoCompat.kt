package compat

import android.app.ActivityManager
import android.app.ApplicationExitInfo

/** Why the package's processes ended lately, newest first. */
object ExitInfoCompat {
    @JvmStatic
    fun historicalExitReasons(activityManager: ActivityManager, packageName: String): List<ApplicationExitInfo> =
        activityManager.getHistoricalProcessExitReasons(packageName, 0, 0)
}
