package logutil

import android.util.Log

object LogHelper {
    /** Logs [prefix] followed by [message] as an error under [tag]. */
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
