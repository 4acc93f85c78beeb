/*
 * Forwards warnings, errors and debug lines to android.util.Log under the caller's tag. Java
 * callers may call warn without a throwable.
 */
package util

import android.util.Log

/** Media3's log (also util.MediaLog and app.media.util.Logger). */
object Logger {
    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
