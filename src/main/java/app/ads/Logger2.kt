/*
 * Sends the SDK's log messages to Android's Log under one tag, with the method choosing the level:
 * debug, log and c write debug, info writes info, warn, warning and j write warning, and error and
 * e write error.
 */
package app.ads

import android.util.Log

/** The ad SDK's log. */
object Logger2 {
    /**
     * Every level uses this tag, so filtering logcat by it shows all SDK messages.
     */
    private const val TAG = "Ads"

    fun debug(message: String, throwable: Throwable?) { Log.d(TAG, message, throwable) }

    fun log(message: String, throwable: Throwable? = null) { Log.d(TAG, message, throwable) }

    fun info(message: String, throwable: Throwable? = null) { Log.i(TAG, message, throwable) }

    fun warn(message: String, throwable: Throwable? = null) { Log.w(TAG, message, throwable) }

    fun warning(message: String, throwable: Throwable?) { Log.w(TAG, message, throwable) }

    fun error(message: String, throwable: Throwable?) { Log.e(TAG, message, throwable) }

    fun c(message: String, throwable: Throwable?) { Log.d(TAG, message, throwable) }

    fun e(message: String, throwable: Throwable?) { Log.e(TAG, message, throwable) }

    /**
     * Logs the AdError's throwable as the stack trace.
     */
    fun e(message: String, error: app.ads.errors.AdError) { Log.e(TAG, message, error.throwable) }

    fun j(message: String, throwable: Throwable?) { Log.w(TAG, message, throwable) }
}

/** The same log under the name the renderable loaders use. */
typealias Logger = Logger2
