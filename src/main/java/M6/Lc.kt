package M6

import android.util.Log

/** The ad SDK's logger (shrunk name). */
object Lc {
    private const val TAG = "Chartboost"

    @JvmStatic
    fun c(message: String, error: Throwable?) {
        Log.d(TAG, message, error)
    }

    @JvmStatic
    fun e(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    @JvmStatic
    fun j(message: String, error: Throwable?) {
        Log.w(TAG, message, error)
    }
}
