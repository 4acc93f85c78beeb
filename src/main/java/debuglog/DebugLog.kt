/*
 * Formats a message with its arguments, then logs it at warning level.
 */
package debuglog

import android.util.Log

/** Logging with a format. */
object DebugLog {
    @JvmStatic
    fun logFormatted(tag: String, format: String, vararg args: Any?) {
        // String.format uses the default locale.
        Log.w(tag, String.format(format, *args))
    }
}
