package support

import android.util.Log

/** The animation loader's log. */
object Logger {
    /** Marks a step of a load in the debug log. */
    @JvmStatic
    fun trace() {
        if (Log.isLoggable("LOTTIE", Log.VERBOSE)) Log.v("LOTTIE", Throwable().stackTrace.getOrNull(1)?.toString() ?: "")
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("LOTTIE", message)
    }
}
