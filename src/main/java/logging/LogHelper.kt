package logging

import android.util.Log

/** Logs a message made of parts. */
object LogHelper {
    @JvmStatic
    fun logParts(first: String, second: String?, third: String, error: Throwable?) {
        Log.d("AdSdk", first + second + third, error)
    }
}
