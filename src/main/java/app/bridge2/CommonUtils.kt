package app.bridge2

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/** Stream helpers of the crash reporter. */
object CommonUtils {
    @JvmStatic
    fun streamToString(stream: InputStream): String = stream.bufferedReader().readText()

    /** Closes [closeable], logging [message] if that fails. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
