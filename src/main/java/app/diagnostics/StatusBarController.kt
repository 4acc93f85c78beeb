package app.diagnostics

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar of [activity]'s window (SwitchRunnable 26 sets its style). */
class StatusBarController(@JvmField var activity: Activity?) {
    fun controller(): WindowInsetsControllerCompat? {
        val window = activity?.window ?: return null
        return WindowCompat.getInsetsController(window, window.decorView)
    }
}
