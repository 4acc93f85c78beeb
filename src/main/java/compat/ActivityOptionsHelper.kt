package compat

import android.app.ActivityOptions
import androidx.annotation.RequiresApi

@RequiresApi(34)
object ActivityOptionsHelper {
    /** [options] letting a pending intent start an activity from the background. */
    @JvmStatic
    fun allowBackgroundStart(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
